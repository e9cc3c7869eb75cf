package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Builder of the Google sign-in API's client.
 */
public final class SignInClientBuilder implements ApiDescriptor.ClientBuilder<SignInClient, GoogleSignInOptions> {
}
