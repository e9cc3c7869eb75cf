package unnamed;

/**
 * Creates a {@link LookupResult} for the given {@link LookupRequest}.
 */
public interface ComponentFactory {
    /**
     * Builds the result for one lookup request.
     */
    LookupResult create(LookupRequest r);
}
