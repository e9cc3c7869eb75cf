package unnamed;

/**
 * The connected client of its API; nothing is called on it here.
 */
public interface ProxyClient extends ApiDescriptor.ApiClient {
}
