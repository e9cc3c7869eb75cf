package unnamed;

/**
 * Entry point of its API; nothing is called on it here.
 */
public interface ProxyApi {
}
