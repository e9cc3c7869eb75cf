/*
 * Holds static handles for the proxy API that other code shares: a client key, a client builder,
 * the descriptor that combines them, and one ProxyApiImpl.
 */
package unnamed;

public final class AuthProxy {
    public static final ApiDescriptor.ClientKey<ProxyClient> CLIENT_KEY = new ApiDescriptor.ClientKey<>();
    public static final ApiDescriptor.ClientBuilder<ProxyClient, AuthProxyOptions> CLIENT_BUILDER = new ProxyClientBuilder();
    public static final ApiDescriptor<AuthProxyOptions> PROXY_API;
    public static final ProxyApiImpl PROXY_CLIENT;
    public AuthProxy() {}
    static {
        // Static initializers run in textual order, so CLIENT_BUILDER and CLIENT_KEY are already
        // set when the descriptor is built here.
        PROXY_API =
            new ApiDescriptor<>("Auth.PROXY_API", CLIENT_BUILDER, CLIENT_KEY);
        PROXY_CLIENT = new ProxyApiImpl();
    }
}
