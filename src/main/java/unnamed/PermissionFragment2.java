/*
 * Fragment that asks for a list of runtime permissions, reports the outcome to a listener, and
 * then removes itself. newInstance puts the list in the arguments, onCreate copies it into
 * pendingPermissions, and each onResume requests whatever is pending under request code 23. The
 * result callback sorts every permission into granted, needing rationale, or denied. The instance
 * is retained, so it isn't destroyed with its activity while a request is open.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment2 extends Fragment {

    public List<String> pendingPermissions = new ArrayList<>();
    @Nullable
    public PermissionResultListener listener;

    public PermissionFragment2() {
        setRetainInstance(true);
    }

    public static PermissionFragment2 newInstance(List<String> permissions) {
        Bundle args = new Bundle();
        // The list is copied, so later changes to the caller's list don't reach the fragment.
        args.putStringArrayList("LIST_PERMISSIONS", new ArrayList<>(permissions));
        PermissionFragment2 fragment = new PermissionFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<String> list = arguments.getStringArrayList("LIST_PERMISSIONS");
            if (list != null) {
                pendingPermissions.addAll(list);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only results for code 23 with at least one permission count. An empty array leaves
        // pendingPermissions in place, so the next resume asks again.
        if (requestCode == 23 && permissions.length > 0) {
            // Answered: the next resume removes the fragment instead of asking again.
            pendingPermissions.clear();
            if (listener != null) {
                List<String> grantedP = new ArrayList<>();
                List<String> rationaleP = new ArrayList<>();
                List<String> deniedP = new ArrayList<>();
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        grantedP.add(permission);
                    } else {
                        // A denial is split on whether the system would show a rationale. For
                        // example, CAMERA granted and LOCATION refused with a rationale gives
                        // granted [CAMERA], rationale [LOCATION], denied [].
                        if (shouldShowRequestPermissionRationale(permission)) {
                            rationaleP.add(permission);
                        } else {
                            deniedP.add(permission);
                        }
                    }
                }
                // Note the argument order: granted, then denied, then rationale.
                listener.onResult(grantedP, deniedP, rationaleP);
                // The fragment removes itself only when a listener was set; without one it stays
                // attached until its next resume.
                getFragmentManager()
                        .beginTransaction()
                        .remove(this)
                        .commitAllowingStateLoss();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until a result clears pendingPermissions, each resume requests the whole list
        // again. An empty list removes the fragment at once.
        if (pendingPermissions.size() > 0) {
            String[] array = new String[pendingPermissions.size()];
            pendingPermissions.toArray(array);
            // Code 23 must match the check in onRequestPermissionsResult.
            requestPermissions(array, 23);
        } else {
            getFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    public interface PermissionResultListener {
        void onResult(List<String> granted, List<String> denied, List<String> rationale);
    }


}
