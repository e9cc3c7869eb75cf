package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A listener together with the executor it is called on.
 */
public final class ExecutorCallbackHolder implements CallbackHolder {
    /**
     * Paired with listener for life; both are set once at construction.
     */
    public final ScheduledExecutorService executor;
    public final CallbackRegistry.Listener listener;

    public ExecutorCallbackHolder(ScheduledExecutorService executor, CallbackRegistry.Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
