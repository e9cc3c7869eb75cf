package unnamed;

/**
 * Settings of a query at a location; INSTANCE is the default query (everything there).
 */
public final class RequestSettings {
    public static final RequestSettings INSTANCE = new RequestSettings();
}
