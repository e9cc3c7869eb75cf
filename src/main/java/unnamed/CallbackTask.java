package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutorService;

/**
 * Runs a callback on its executor when run.
 */
public final class CallbackTask implements Runnable {
    public final ExecutorService executor;
    public final OnSuccessListener<Void> callback;

    public CallbackTask(ExecutorService executor, OnSuccessListener<Void> callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Returns at once. The callback runs later on the executor and always gets a null result.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }
}
