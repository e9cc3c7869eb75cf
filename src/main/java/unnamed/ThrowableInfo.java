/*
 * Snapshot of a throwable and its cause chain: each level keeps the class name, localized message
 * and a stack trace trimmed by the same filter.
 */
package unnamed;

public class ThrowableInfo {
    public final ThrowableInfo cause;
    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;

    public ThrowableInfo(Throwable throwable, StackTraceFilter stackTraceFilter) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = stackTraceFilter.trim(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // Recursion goes one level per cause and stops at the first null cause.
        this.cause = cause != null ? new ThrowableInfo(cause, stackTraceFilter) : null;
    }
}
