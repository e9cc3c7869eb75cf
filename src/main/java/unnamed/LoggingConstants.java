/*
 * Declares the LogLevel enum, ordered DEBUG, INFO, WARN, ERROR, then NONE.
 */
package unnamed;

public interface LoggingConstants {

    /**
     * Logging Level
     */
    enum LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        NONE,
    }
}
