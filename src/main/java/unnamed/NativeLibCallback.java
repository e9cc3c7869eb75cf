package unnamed;

/**
 * Told whether NativeLibLoader could load the library.
 */
public interface NativeLibCallback {
    void onSuccess();

    /**
     * From NativeLibLoader, t is the UnsatisfiedLinkError or SecurityException that the load
     * threw.
     */
    void onError(Throwable t);
}
