/*
 * Clears a conditional user property by forwarding an origin, a name and extras to the owning
 * MeasurementClient's service.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearPropertyCall extends MeasurementClient.PropertyCallBase {
    public final MeasurementClient owner;
    public final String originStr;
    public final String nameStr;
    public final Bundle extras;

    public ClearPropertyCall(MeasurementClient owner1, String origin, String nameStr1, Bundle extras1) {
        // Inner-class constructor syntax that makes owner1 the enclosing instance of the base
        // class.
        owner1.super(true);
        this.owner = owner1;
        this.originStr = origin;
        this.nameStr = nameStr1;
        this.extras = extras1;
    }

    @Override
    public final void clearProperty() throws RemoteException {
        // A RemoteException from the service is passed on to the caller.
        owner.service.clearConditionalUserProperty(originStr, nameStr, extras);
    }
}
