package unnamed;

/**
 * A flag that is read as enabled and as available.
 */
public interface FeatureFlagProvider {
    /**
     * Enabled and available are answered separately; callers read each.
     */
    boolean isEnabled();
    boolean isAvailable();
}
