package unnamed;

/**
 * Constants handed out by the constant providers.
 */
public final class ProviderConstants {
    /**
     * Name of the database the events are stored in.
     */
    public static final String DEFAULT = "transport_events.db";
}
