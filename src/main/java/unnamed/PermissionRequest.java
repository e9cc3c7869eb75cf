/*
 * Holds the activity only weakly, plus lists of permissions and listeners that callers fill before
 * start(). start() asks the system only for the permissions not yet held, through a
 * RequestFragment that is added to the activity and given this request. That fragment removes
 * itself and forwards the answer to onResult, which sorts the refusals and then notifies a single
 * listener group.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of an activity. When every permission is held the granted
 * listeners run; when some were refused the rationale listeners run (they may call start() again);
 * when some were refused for good ("don't ask again") the denied listeners run.
 */
public class PermissionRequest {

    /**
     * While the request waits, this does not keep the activity alive. Once the activity is
     * collected, start() does nothing and onResult treats every refusal as permanent.
     */
    public final WeakReference<FragmentActivity> activityReference;
    public final List<String> permissions = new ArrayList<>();
    public final List<GrantedListener> grantedListeners = new ArrayList<>();
    public final List<RationaleListener> rationaleListeners = new ArrayList<>();
    public final List<DeniedListener> deniedListeners = new ArrayList<>();

    public PermissionRequest(FragmentActivity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    public void start() {
        FragmentActivity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Nothing is missing, so empty arrays go straight to onResult, which finds no refusal
            // and calls the granted listeners.
            onResult(new String[0], new int[0]);
            return;
        }
        // The system answers a fragment, which hands the answer back here.
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        // commitNow attaches the fragment synchronously, so it is added before requestPermissions
        // is called on it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public void onResult(String[] asked, int[] grants) {
        Result result = new Result(this);
        FragmentActivity activity = activityReference.get();
        for (int i = 0; i < asked.length; i++) {
            if (grants[i] != PackageManager.PERMISSION_GRANTED) {
                // A refusal counts as retryable only when the system would show a rationale. After
                // "don't ask again", or when the activity is gone, the permission lands in
                // deniedForever.
                if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, asked[i])) {
                    result.refused.add(asked[i]);
                } else {
                    result.deniedForever.add(asked[i]);
                }
            }
        }
        // Permanent refusals take precedence. If one permission is refused for good and another
        // only refused, only the denied listeners run.
        if (!result.deniedForever.isEmpty()) {
            for (DeniedListener listener : deniedListeners) {
                listener.onDenied(result);
            }
        } else if (!result.refused.isEmpty()) {
            for (RationaleListener listener : rationaleListeners) {
                listener.onRationale(result);
            }
        } else {
            for (GrantedListener listener : grantedListeners) {
                listener.onGranted(result);
            }
        }
    }

    /**
     * The outcome handed to the listeners.
     */
    public static class Result {
        public final PermissionRequest permissionRequest;
        public final List<String> refused = new ArrayList<>();
        public final List<String> deniedForever = new ArrayList<>();

        public Result(PermissionRequest permissionRequest) {
            this.permissionRequest = permissionRequest;
        }
    }

    /**
     * Headless fragment that receives the system's answer and then removes itself.
     */
    public static class RequestFragment extends Fragment {
        public PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The fragment manager may already be null if the fragment is detached; the answer is
            // still forwarded below.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (request != null) {
                request.onResult(permissions, grantResults);
            }
        }
    }
}
