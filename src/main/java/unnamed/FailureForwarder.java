/*
 * Forwards only the exception's message, which may be null, to the listener on the executor
 * instead of the calling thread.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Hands a failure message to the listener on the holder's executor.
 */
public final class FailureForwarder implements OnFailureListener {
    public final CallbackHolder callback;

    public FailureForwarder(CallbackHolder callback) {
        this.callback = callback;
    }

    @Override public void onFailure(Exception exception) {
        String message = exception.getMessage();
        // The cast assumes the holder is an ExecutorCallbackHolder; any other CallbackHolder
        // throws ClassCastException here.
        ExecutorCallbackHolder holder = (ExecutorCallbackHolder) callback;
        ScheduledExecutorService executor = holder.executor;
        CallbackRegistry.Listener listener = holder.listener;
        executor.execute(new FailureRunnable(listener, message));
    }
}
