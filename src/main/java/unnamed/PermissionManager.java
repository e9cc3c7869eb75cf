package unnamed;

import android.content.pm.PackageManager;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through a headless PermissionFragment, one result per permission.
 */
public class PermissionManager {
    /**
     * The item that starts a request when no trigger stream is given.
     */
    public static final Object TRIGGER = new Object();

    public final PermissionFragment fragment;

    public PermissionManager(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Granted permissions answer at once; the others are asked for together (request code 42)
     * and answer when the fragment gets the user's choice.
     */
    public Observable<PermissionResult> request(String... names) {
        List<Observable<PermissionResult>> results = new ArrayList<>(names.length);
        List<String> unrequested = new ArrayList<>();
        for (String name : names) {
            // The fragment must be attached, since getActivity() is used here. Granted names are
            // answered without storing anything.
            if (fragment.getActivity().checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                results.add(Observable.just(new PermissionResult(name, true, false)));
                continue;
            }
            // A name that is already pending reuses its subject and is not asked for again, so
            // overlapping requests share one answer.
            PublishSubject<PermissionResult> subject = fragment.pendingPermissionCallbacks.get(name);
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.pendingPermissionCallbacks.put(name, subject);
                unrequested.add(name);
            }
            results.add(subject);
        }
        if (!unrequested.isEmpty()) {
            // All new names go into one system request; the fragment matches its result by code
            // 42.
            fragment.requestPermissions(unrequested.toArray(new String[0]), 42);
        }
        // Results follow the order of names. Each pending subject must complete before the next
        // result is passed on.
        return Observable.concat(results);
    }
}
