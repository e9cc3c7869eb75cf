package unnamed;

/**
 * Builder of the auth proxy API's client.
 */
public final class ProxyClientBuilder implements ApiDescriptor.ClientBuilder<ProxyClient, AuthProxyOptions> {
}
