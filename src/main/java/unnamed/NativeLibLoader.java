package unnamed;

import android.content.Context;

/**
 * Loads a native library by name and reports the outcome to the callback.
 */
public class NativeLibLoader {

    /**
     * version may be null (any version).
     */
    public void load(Context context, String library, String version, NativeLibCallback callback) {
        try {
            // The name has no "lib" prefix or ".so" suffix; System.loadLibrary adds them.
            System.loadLibrary(library);
        } catch (UnsatisfiedLinkError | SecurityException e) {
            AppLogger.log("LIB " + library + " " + version + " " + e);
            callback.onError(e);
            return;
        }
        // This call is outside the try, so an exception thrown by the callback is not reported as
        // a load failure.
        callback.onSuccess();
    }
}
