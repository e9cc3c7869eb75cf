package unnamed;

/**
 * Listeners of registered callbacks.
 */
public final class CallbackRegistry {

    /**
     * Told why a task failed; message may be null.
     */
    public interface Listener {
        /**
         * message may be null; check it before showing it.
         */
        void onFailure(String message);
    }
}
