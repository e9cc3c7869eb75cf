/*
 * Turns a trigger stream into single booleans that say whether a fixed set of permissions was
 * granted. apply merges the trigger with a second source that emits TRIGGER only when every name
 * already has a pending callback in the permission fragment. PermissionRequestFunction maps each
 * emission into per-permission results. These results are buffered in groups the size of the name
 * array, and each group collapses to true if all its results are granted and false otherwise.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableBuffer;
import io.reactivex.internal.operators.observable.ObservableFromArray;
import io.reactivex.internal.util.ArrayListSupplier;
import java.util.Iterator;
import java.util.List;

public class PermissionRequestTransformer implements ObservableTransformer {

    public final PermissionManager permissions;
    public final String[] permissionNames;

    public PermissionRequestTransformer(PermissionManager permissions, String[] permissionNames) {
        this.permissions = permissions;
        this.permissionNames = permissionNames;
    }

    @Override
    public ObservableSource apply(Observable trigger) {
        PermissionManager permissions = this.permissions;
        String[] permissionNames = this.permissionNames;
        if (permissions == null) {
            // throw null raises a NullPointerException when no manager is set.
            throw null;
        }
        // A null or empty name array is rejected when apply is called, before anything subscribes.
        if (permissionNames == null || permissionNames.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        int length = permissionNames.length;
        int i = 0;
        Observable pending;
        // Stops at the first name with no pending callback and uses an empty source; only if all
        // names are pending is TRIGGER emitted. For example, with names {CAMERA, STORAGE} and only
        // CAMERA pending, the result is empty.
        while (true) {
            if (i >= length) {
                pending = Observable.just(PermissionManager.TRIGGER);
                break;
            } else if (!permissions.fragment.pendingPermissionCallbacks.containsKey(permissionNames[i])) {
                pending = Observable.empty();
                break;
            } else {
                i++;
            }
        }
        Observable merged;
        // With no trigger stream, the request runs once on TRIGGER alone, and the pending check is
        // not used.
        if (trigger == null) {
            merged = Observable.just(PermissionManager.TRIGGER);
        } else {
            ObjectHelper.requireNonNull(trigger, "source1 is null");
            ObjectHelper.requireNonNull(pending, "source2 is null");
            ObservableSource[] sources = {trigger, pending};
            ObjectHelper.requireNonNull(sources, "items is null");
            // Flat-mapping the two-element array with identity and maxConcurrency 2 subscribes to
            // both sources at once, merging them.
            merged = new ObservableFromArray(sources).flatMap(Functions.identity(), false, 2);
        }
        // Unbounded concurrency lets every trigger's request run without waiting for earlier ones.
        Observable requested = merged.flatMap(new PermissionRequestFunction(permissions, permissionNames), false, Integer.MAX_VALUE);
        int count = this.permissionNames.length;
        if (requested == null) {
            throw null;
        }
        ArrayListSupplier bufferSupplier = ArrayListSupplier.INSTANCE;
        // Size and skip are both the name count, so buffers do not overlap; with three names,
        // results 1 to 3 form one list and results 4 to 6 the next.
        ObjectHelper.verifyPositive(count, "count");
        ObjectHelper.verifyPositive(count, "skip");
        ObjectHelper.requireNonNull(bufferSupplier, "bufferSupplier is null");
        return new ObservableBuffer<>(requested, count, count, bufferSupplier).flatMap(new Function() {
            // Emits true when every result in the batch is granted, false otherwise, nothing for an empty batch.
            @Override
            public Object apply(Object o) throws Exception {
                List list = (List) o;
                if (list.isEmpty()) {
                    return Observable.empty();
                }
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return Observable.just(true);
                    }
                    // Returns false at the first denied result, without looking at the rest.
                    if (!((PermissionResult) it.next()).granted) {
                        return Observable.just(false);
                    }
                }
            }
        }, false, Integer.MAX_VALUE);
    }
}
