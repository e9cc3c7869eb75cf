package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Completion source of one task. setResult and setException settle task; callbacks added with
 * add run once the source is settled, and getTask gives the same outcome as a Task.
 */
public class TaskSource<T> {
    public final PendingTask<T> task = new PendingTask<>();
    private final TaskCompletionSource<Payload> outcome = new TaskCompletionSource<>();
    private final List<CallbackTask> callbacks = new ArrayList<>();
    private boolean settled;

    public void setResult(T result) {
        // The task is settled before any callback runs, so callbacks see the outcome.
        task.setResult(result);
        // trySetResult keeps the first outcome, so a later setResult or setException leaves the
        // Task unchanged.
        outcome.trySetResult(new Payload(result));
        settle();
    }

    public void setException(Exception error) {
        task.setException(error);
        outcome.trySetException(error);
        settle();
    }

    /**
     * callback runs once the source is settled; at once when it already is.
     */
    public void add(CallbackTask callback) {
        synchronized (callbacks) {
            if (!settled) {
                callbacks.add(callback);
                return;
            }
        }
        // Runs outside the lock, having seen settled under it.
        callback.run();
    }

    /**
     * The outcome as a Task; fatal and other reports share the one outcome.
     */
    public Task<Payload> getTask(boolean isFatalError) {
        return outcome.getTask();
    }

    private void settle() {
        List<CallbackTask> due;
        synchronized (callbacks) {
            // Callbacks run outside the lock; one added meanwhile sees settled and runs itself. A
            // second settle finds the list empty, so none runs twice.
            settled = true;
            due = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (CallbackTask callback : due) {
            callback.run();
        }
    }
}
