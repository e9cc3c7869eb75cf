package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Requests every name in permissionNames for each trigger. It emits one Boolean per batch of
 * results, true only if every result is granted.
 */
public class PermissionRequestTransformer implements StreamTransformer {

    public final PermissionManager permissions;
    public final String[] permissionNames;

    public PermissionRequestTransformer(PermissionManager permissions, String[] permissionNames) {
        this.permissions = permissions;
        this.permissionNames = permissionNames;
    }

    @Override
    public EventSource apply(EventStream trigger) {
        PermissionManager permissions = this.permissions;
        String[] permissionNames = this.permissionNames;
        if (permissions == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        if (permissionNames == null || permissionNames.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        int length = permissionNames.length;
        int i = 0;
        EventStream pending;
        // Emits TRIGGER at once only when every name already has an entry in the fragment's
        // subjects. A single missing name leaves pending empty.
        while (true) {
            if (i >= length) {
                pending = EventStream.just(PermissionManager.TRIGGER);
                break;
            } else if (!permissions.fragment.subjects.containsKey(permissionNames[i])) {
                pending = EventStream.empty();
                break;
            } else {
                i++;
            }
        }
        EventStream merged;
        // With no trigger the request runs once, off a single TRIGGER. Otherwise trigger and
        // pending are merged, subscribing to at most two sources at a time.
        if (trigger == null) {
            merged = EventStream.just(PermissionManager.TRIGGER);
        } else {
            Checks.requireNonNull(trigger, "source1 is null");
            Checks.requireNonNull(pending, "source2 is null");
            EventSource[] sources = {trigger, pending};
            Checks.requireNonNull(sources, "items is null");
            merged = new ArrayStream<>(sources).flatMap(Functions.IDENTITY, false, 2);
        }
        EventStream requested = merged.flatMap(new PermissionRequestFunction(permissions, permissionNames), false, Integer.MAX_VALUE);
        int count = this.permissionNames.length;
        if (requested == null) {
            throw null;
        }
        ArrayListSupplier bufferSupplier = ArrayListSupplier.INSTANCE;
        // Count and skip are both the number of names, so batches never overlap. For example,
        // three names give lists of three results each.
        Checks.verifyPositive(count, "count");
        Checks.verifyPositive(count, "skip");
        Checks.requireNonNull(bufferSupplier, "bufferSupplier is null");
        return new BufferStream<>(requested, count, count, bufferSupplier).flatMap(new StreamFunction() {
            // Emits true when every result in the batch is granted, false otherwise, nothing for an empty batch.
            @Override
            public Object apply(Object o) throws Exception {
                List list = (List) o;
                if (list.isEmpty()) {
                    return EventStream.empty();
                }
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return EventStream.just(Boolean.valueOf(true));
                    }
                    if (!((PermissionResult) it.next()).granted) {
                        return EventStream.just(Boolean.valueOf(false));
                    }
                }
            }
        }, false, Integer.MAX_VALUE);
    }
}
