package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task settled once, with a result or an exception. Continuations added before it settles run
 * when it does; those added later run at once.
 */
public class PendingTask<T> {
    private final List<Runnable> continuations = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void setResult(T result) {
        settle(result, null);
    }

    /**
     * setException(null) settles the task as a success with a null result.
     */
    public void setException(Exception exception) {
        settle(null, exception);
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * The result; throws while the task is open and when it failed.
     */
    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failure is wrapped in a RuntimeException instead of being thrown as is.
            throw new RuntimeException(exception);
        }
        return result;
    }

    /**
     * Runs the continuation on the thread that settles the task (or at once if it is settled).
     */
    public <R> PendingTask<R> continueWith(TaskContinuation<T, R> continuation) {
        // Runnable::run runs the continuation inline on the settling thread, or on the caller's
        // thread if the task is already settled.
        return continueWith(Runnable::run, continuation);
    }

    /**
     * A task with the continuation's answer, or with what it threw.
     */
    public <R> PendingTask<R> continueWith(final Executor executor, final TaskContinuation<T, R> continuation) {
        final PendingTask<R> next = new PendingTask<>();
        Runnable step = () -> executor.execute(() -> {
            try {
                // The continuation receives this task, already settled, so it can read the result
                // or the exception.
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                // Any Exception from the continuation fails next instead of escaping into the
                // executor.
                next.setException(e);
            }
        });
        // Checking under the lock means a step is either queued before settle copies the list or
        // run below, never both and never neither.
        synchronized (this) {
            if (!complete) {
                continuations.add(step);
                return next;
            }
        }
        // The step runs outside the lock, so other threads can query this task while the
        // continuation runs.
        step.run();
        return next;
    }

    private void settle(T result, Exception exception) {
        List<Runnable> due;
        synchronized (this) {
            if (complete) {
                // A task settles once; a second setResult or setException throws.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            // The list is copied and cleared under the lock, then run after the lock is released.
            due = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable step : due) {
            step.run();
        }
    }
}
