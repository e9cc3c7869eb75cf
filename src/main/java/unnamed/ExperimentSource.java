package unnamed;

/**
 * The ExperimentConfig its provider shares. No flag backs it in this app, so experiments are off.
 */
public final class ExperimentSource implements ExperimentConfig {
    @Override
    public boolean isEnabled() {
        // Constant; no stored flag or setting is read.
        return false;
    }
}
