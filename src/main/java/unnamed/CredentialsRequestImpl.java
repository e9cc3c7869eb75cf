/*
 * Request that, when executed against a connected sign-in client, submits that client's sign-in
 * options to its service and reports the outcome through a StatusCallback bound to this request;
 * its result is just the Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class CredentialsRequestImpl extends BaseRequest2 {

    public CredentialsRequestImpl(Client connection) {
        super(connection);
    }

    @Override
    public final void doExecute(ApiDescriptor.ApiClient serviceConnectedInterface) throws RemoteException {
        // Throws ClassCastException if the connected client is not a SignInClient.
        SignInClient googleSignInClient = (SignInClient)serviceConnectedInterface;

        SignInService signInService = (SignInService) googleSignInClient.getService();
        signInService.submit(new StatusCallback(this), googleSignInClient.signInOptions);
    }

    @Override
    public final Result toResult(Status status) {
        return status;
    }
}
