package unnamed;

/**
 * One flag of the measurement set, read as enabled or not.
 */
public interface FlagSet {
    /**
     * True when this measurement flag is on.
     */
    boolean isEnabled();
}
