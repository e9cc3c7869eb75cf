package unnamed;

import android.widget.TextView;

/**
 * Small text helpers for the debug log and for input checks.
 */
public final class TextBuilder {

    /**
     * A null value is appended as "null".
     */
    public static void log(String label, Object value) {
        AppLogger.log(label + value);
    }

    public static boolean isEmpty(TextView view) {
        // Whitespace-only text counts as empty.
        return view.getText().toString().trim().isEmpty();
    }

    public static String numbered(String prefix, int number) {
        return prefix + number;
    }

    /**
     * joinNumber("#", 7, "!") gives "#7!".
     */
    public static String joinNumber(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
