package unnamed;

/**
 * The StateFlags its provider shares. No flag backs them in this app, so both read off.
 */
public final class StateFlagsProvider implements StateFlags {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
