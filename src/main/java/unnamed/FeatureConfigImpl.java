package unnamed;

/**
 * The FeatureConfig its provider builds once and shares.
 */
public final class FeatureConfigImpl implements FeatureConfig {
}
