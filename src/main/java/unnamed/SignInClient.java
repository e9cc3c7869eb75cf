package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The connected Google sign-in client: the options it signs in with and the service it calls.
 */
public class SignInClient implements ApiDescriptor.ApiClient {
    public final SignInService service;
    public final GoogleSignInOptions signInOptions;

    public SignInClient(SignInService service, GoogleSignInOptions signInOptions) {
        this.service = service;
        this.signInOptions = signInOptions;
    }

    /**
     * The service the client was built with; calls go out with signInOptions.
     */
    public SignInService getService() {
        return service;
    }
}
