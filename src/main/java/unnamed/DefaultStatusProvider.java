package unnamed;

/**
 * The StatusProvider its provider shares. No flag backs it in this app, so every answer is the
 * default: off.
 */
public final class DefaultStatusProvider implements StatusProvider {
    @Override
    public boolean isRunning() {
        // All four checks return false whatever happens, so callers always see it off.
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
