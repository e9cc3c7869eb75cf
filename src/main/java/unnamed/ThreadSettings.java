package unnamed;

/**
 * How worker threads are set up; DEFAULT is the one in use.
 */
public final class ThreadSettings {
    /**
     * Has no fields, so this shared instance serves every caller.
     */
    public static final ThreadSettings DEFAULT = new ThreadSettings();
}
