package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * Client of the measurement service: each call is a PropertyCallBase that the client runs against
 * its service.
 */
public class MeasurementClient {
    public final Service service;

    public MeasurementClient(Service service) {
        this.service = service;
    }

    /**
     * The measurement service's calls used here.
     */
    public interface Service {
        void clearConditionalUserProperty(String origin, String name, Bundle extras) throws RemoteException;
    }

    /**
     * One call to the service. A failing call is logged when logFailure is set, else dropped.
     */
    public abstract class PropertyCallBase implements Runnable {
        public final boolean logFailure;

        public PropertyCallBase(boolean logFailure) {
            this.logFailure = logFailure;
        }

        public abstract void clearProperty() throws RemoteException;

        /**
         * Only RemoteException is caught. Runtime exceptions from clearProperty reach the caller
         * of run.
         */
        @Override
        public void run() {
            try {
                clearProperty();
            } catch (RemoteException e) {
                // With logFailure false, a failed call leaves no trace in the log.
                if (logFailure) {
                    Log.w("FA", "Measurement service call failed", e);
                }
            }
        }
    }
}
