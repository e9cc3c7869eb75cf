package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default shared preferences so that the settings screen's
 * preferences are read here too. "-1" stands for a value never set.
 */
public final class PreferenceStore {

    public static String getString(Context context, String key) {
        // A key never set reads as "-1", never null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "-1");
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A boolean never set reads as false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
