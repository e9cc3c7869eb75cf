package unnamed;

public final class AuthProxy {
    public static final ApiSpec.Key<ProxyClient> CLIENT_KEY = new ApiSpec.Key<>();
    public static final ApiSpec.ClientBuilder<ProxyClient, ProxyOptions> CLIENT_BUILDER = new ProxyClientBuilder();
    public static final ApiSpec<ProxyOptions> PROXY_API;
    public static final ProxyApiImpl PROXY_CLIENT;
    public AuthProxy() {}
    static {
        // Static initializers run in order, so CLIENT_BUILDER and CLIENT_KEY are already set here.
        PROXY_API =
            new ApiSpec<>("Auth.PROXY_API", CLIENT_BUILDER, CLIENT_KEY);
        PROXY_CLIENT = new ProxyApiImpl();
    }
}
