package unnamed;

/**
 * The improved-messaging flag and an always-on switch beside it.
 */
public interface FeatureCheck {
    /**
     * Answered separately from the improved-messaging flag below.
     */
    boolean isAlwaysEnabled();
    boolean isImprovedMessagingEnabled();
}
