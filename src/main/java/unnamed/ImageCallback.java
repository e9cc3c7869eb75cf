package unnamed;

/**
 * Told how an image load into a view ended.
 */
public interface ImageCallback {
    void onSuccess();

    /**
     * Carries the cause when the load into the view fails.
     */
    void onError(Exception e);
}
