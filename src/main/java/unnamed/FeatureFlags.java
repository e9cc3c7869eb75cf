package unnamed;

/**
 * One feature flag, read as enabled or not.
 */
public interface FeatureFlags {
    boolean isEnabled();
}
