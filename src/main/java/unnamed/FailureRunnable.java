package unnamed;

/**
 * Tells a listener that a task failed with message.
 */
public final class FailureRunnable implements Runnable {
    public final CallbackRegistry.Listener listener;
    public final String message;

    public FailureRunnable(CallbackRegistry.Listener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        // Runs on whatever thread executes this; message is passed on unchanged, null included.
        listener.onFailure(message);
    }
}
