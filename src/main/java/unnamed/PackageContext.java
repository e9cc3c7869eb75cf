package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import in.scv.lite.AppGlobal;

/**
 * The flag store of one package: a content provider whose rows are (name, value) pairs.
 */
public final class PackageContext {
    public final Uri uri;

    public PackageContext(Uri uri) {
        this.uri = uri;
    }

    /**
     * The stored value of the named flag, or null when the store has none or cannot be read
     * (e.g. Play services are not installed).
     */
    public String read(String name) {
        Context context = AppGlobal.appContext;
        // Without an app context the result is null, the same as when no store exists.
        Cursor cursor = context == null ? null : context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            while (cursor.moveToNext()) {
                // Column 0 holds the name and column 1 the value. The first matching row wins, and
                // a null name throws.
                if (name.equals(cursor.getString(0))) {
                    return cursor.getString(1);
                }
            }
            return null;
        } finally {
            // The cursor is closed on every return path, including a match.
            cursor.close();
        }
    }
}
