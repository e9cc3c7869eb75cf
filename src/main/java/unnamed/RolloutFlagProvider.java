package unnamed;

/**
 * A feature rollout flag and an always-on switch beside it.
 */
public interface RolloutFlagProvider {
    /**
     * When true, the feature is on whatever the rollout flag says.
     */
    boolean isAlwaysEnabled();
    boolean isRolloutEnabled();
}
