package unnamed;

/**
 * The PerformanceConfig its provider shares. No flag backs it in this app, so it reads off.
 */
public final class PerformanceSource implements PerformanceConfig {
    @Override
    public boolean isEnabled() {
        // This is always false, so anything gated on isEnabled stays off with this source.
        return false;
    }
}
