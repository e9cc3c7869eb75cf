package unnamed;

import android.util.Log;

/**
 * Debug log of one component, written to the Android log when debug logging is on for it.
 */
public final class LogWrapper {
    public final String component;

    public LogWrapper(String component) {
        this.component = component;
    }

    public boolean isEnabled() {
        return Log.isLoggable(component, Log.DEBUG);
    }

    /**
     * message is formatted with args when there are any; error may be null.
     */
    public void log(String message, Throwable error, Object... args) {
        // isLoggable is checked first, so nothing is formatted while debug logging is off.
        if (isEnabled()) {
            // The message is formatted only when args are given, so a lone message containing % is
            // not parsed as a format.
            Log.d(component, args.length > 0 ? String.format(message, args) : message, error);
        }
    }
}
