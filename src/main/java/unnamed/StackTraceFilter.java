package unnamed;

/**
 * Shortens a stack trace before it goes into a report.
 */
public interface StackTraceFilter {
    /**
     * May return a shorter array; callers use the returned one, not the input.
     */
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
