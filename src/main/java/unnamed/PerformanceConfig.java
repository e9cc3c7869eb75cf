package unnamed;

/**
 * Whether performance collection is on.
 */
public interface PerformanceConfig {
    boolean isEnabled();
}
