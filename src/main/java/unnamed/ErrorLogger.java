/*
 * Sends errors, events, screens and user details to the Android log, each under its own tag.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

/**
 * Crash and analytics reporting, kept in the device log.
 */
public final class ErrorLogger {

    public static void logError(String tag, Throwable t) {
        Log.e("SCV_ERROR", tag, t);
    }

    public static void logEvent(String... parts) {
        // The parts are joined with single spaces; ("QP_USER_INFO", "SELECT") logs "QP_USER_INFO
        // SELECT".
        Log.i("SCV_EVENT", TextUtils.join(" ", parts));
    }

    public static void logScreen(Activity activity, String screen) {
        // Logs the screen name, then the activity's simple class name.
        Log.i("SCV_SCREEN", screen + " " + activity.getClass().getSimpleName());
    }

    public static void logUser(String... parts) {
        Log.i("SCV_USER", TextUtils.join(" ", parts));
    }
}
