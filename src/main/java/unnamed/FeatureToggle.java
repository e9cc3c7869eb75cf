package unnamed;

/**
 * A single query for whether a feature is switched on.
 */
public interface FeatureToggle
{

    public abstract boolean isEnabled();
}
