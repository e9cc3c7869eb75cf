package unnamed;

/**
 * Hands out a value on request (inject style): every get may build a new one unless the provider
 * is wrapped by StringUtils.memoize.
 */
public interface Provider<T> {

    T get();

    /**
     * The provider's value, handed out on behalf of a request; the request must be given.
     */
    static <T> T fetch(Provider<T> provider, Request request) {
        // Checked before get(), so a missing request fails even when the provider would never look
        // at it.
        if (request == null) {
            throw new NullPointerException("request");
        }
        return provider.get();
    }
}
