package unnamed;

/**
 * The ProxyApi AuthApi hands out.
 */
public final class ProxyApiImpl implements ProxyApi {
}
