package unnamed;

/**
 * Whether experiments are on.
 */
public interface ExperimentConfig {
    /**
     * False turns experiments off; ExperimentSource always answers false.
     */
    boolean isEnabled();
}
