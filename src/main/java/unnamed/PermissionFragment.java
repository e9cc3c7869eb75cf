/*
 * Completes pending permission requests through RxJava subjects kept in
 * pendingPermissionCallbacks, keyed by permission name. When a result for request code 42 arrives,
 * each matching subject is removed from the map, emits one PermissionResult with the grant state
 * and whether a rationale should be shown, then completes. The fragment is retained across
 * configuration changes, so the map outlives activity recreation.
 */
package unnamed;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class PermissionFragment extends Fragment {

    public Map<String, PublishSubject<PermissionResult>> pendingPermissionCallbacks = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps pendingPermissionCallbacks across configuration changes, so
        // subjects registered before a rotation still receive their results.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any request code other than 42 are ignored.
        switch (requestCode) {
            case 42: {
                // Rationale flags are computed for every permission before any subject emits.
                boolean[] shouldShowRationale = new boolean[permissions.length];

                for (int i = 0; i < permissions.length; i++) {
                    shouldShowRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
                }
                for (int i = 0; i < permissions.length; i++) {
                    String key = permissions[i];
                    PublishSubject<PermissionResult> deferred = pendingPermissionCallbacks.get(permissions[i]);
                    if (deferred == null) {
                        // The first permission with no pending subject ends the loop, so
                        // permissions after it in the same result are not delivered.
                        break;
                    } else {
                        pendingPermissionCallbacks.remove(permissions[i]);
                    }
                    deferred.onNext(new PermissionResult(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED, shouldShowRationale[i]));
                    deferred.onComplete();
                }
            }
        }

    }
}
