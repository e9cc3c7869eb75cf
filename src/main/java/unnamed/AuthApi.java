/*
 * Declares two client APIs, credentials and Google sign-in, each as an ApiDescriptor that pairs a
 * display name with the builder that creates its client and the key that identifies that client.
 * The static initializer builds both descriptors from the key and builder fields declared above
 * it. It then creates the implementations exposed as credentialsApi and googleSignInApi.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Entry point for the credentials and Google sign-in APIs.
 */
public final class AuthApi {

    /* client keys */
    public static final ApiDescriptor.ClientKey<CredentialsClient> credentialsClientKey = new ApiDescriptor.ClientKey();
    public static final ApiDescriptor.ClientKey<SignInClient> googleSignInClientKey = new ApiDescriptor.ClientKey();

    /* client builders */
    public static final ApiDescriptor.ClientBuilder<CredentialsClient, CredentialsOptions> credentialsApiBuilder = new CredentialsClientBuilder();
    public static final ApiDescriptor.ClientBuilder<SignInClient, GoogleSignInOptions> googleSignInApiBuilder = new SignInClientBuilder();

    /* API objects */
    public static final ApiDescriptor<CredentialsOptions> CREDENTIALS_API;
    public static final ApiDescriptor<GoogleSignInOptions> GOOGLE_SIGN_IN_API;

    public static final CredentialsApi credentialsApi;
    public static final SignInApi googleSignInApi;

    static {
        // Reading AuthProxy's static field makes that class initialize before these descriptors
        // are built.
        ApiDescriptor<AuthProxyOptions> proxyApi = AuthProxy.PROXY_API;
        // Static fields initialize in textual order, so the builders and keys are already assigned
        // here; moving this block above their declarations would pass null to both descriptors.
        CREDENTIALS_API = new ApiDescriptor<CredentialsOptions>("Auth.CREDENTIALS_API", credentialsApiBuilder, credentialsClientKey);
        GOOGLE_SIGN_IN_API = new ApiDescriptor<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API", googleSignInApiBuilder, googleSignInClientKey);
        ProxyApi proxyClient = AuthProxy.PROXY_CLIENT;
        credentialsApi = new CredentialsApiImpl();
        googleSignInApi = new SignInApiImpl();
    }

    @Deprecated
    public static class CredentialsOptions implements ApiDescriptor.Options.Optional
    {
        public final boolean saveCredentials;

        static {
            Builder builder = new Builder();
            new CredentialsOptions(builder);
        }

        @Deprecated
        public static class Builder {
            public Boolean enabled = false;

            public Builder() {
            }
        }

        public CredentialsOptions(Builder credentialsOptionsBuilder) {
            // Unboxes enabled, so a Builder whose enabled was set to null throws
            // NullPointerException here.
            saveCredentials = credentialsOptionsBuilder.enabled;
        }
    }

}
