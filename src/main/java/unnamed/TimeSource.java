package unnamed;

/**
 * A clock; each implementation chooses its time base (wall clock or uptime).
 */
public interface TimeSource {

    /**
     * Current time in milliseconds.
     */
    long now();
}
