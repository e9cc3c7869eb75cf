package unnamed;

import android.util.Log;

/**
 * The crash reporter's logger: whether messages of a level are logged under a tag.
 */
public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();

    public boolean isLoggable(String tag, int level) {
        // Follows the system log level set for tag. By default that is INFO and above.
        return Log.isLoggable(tag, level);
    }
}
