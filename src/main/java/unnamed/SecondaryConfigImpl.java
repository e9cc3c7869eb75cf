package unnamed;

/**
 * The SecondaryConfig its provider builds once and shares.
 */
public final class SecondaryConfigImpl implements SecondaryConfig {
}
