package unnamed;

import android.os.RemoteException;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The sign-in service: a call goes out with the sign-in options and ends in the callback.
 */
public interface SignInService {
    /**
     * Fails when the remote call does; otherwise the outcome arrives through callback.
     */
    void submit(StatusCallback callback, GoogleSignInOptions options) throws RemoteException;
}
