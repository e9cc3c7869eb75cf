/*
 * Ignores the trigger item's value: every item starts a fresh PermissionManager.request for the
 * same names, so each emitted trigger yields one round of results.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For each trigger item, requests the permissions and gives their results.
 */
public class PermissionRequestFunction implements Function<Object, ObservableSource<PermissionResult>> {
    public final PermissionManager permissions;
    public final String[] names;

    public PermissionRequestFunction(PermissionManager permissions, String[] names) {
        this.permissions = permissions;
        this.names = names;
    }

    @Override
    public ObservableSource<PermissionResult> apply(Object trigger) {
        return permissions.request(names);
    }
}
