/*
 * Wraps a runnable so that running it first clears RetryBackoff's scheduled retry and then runs
 * the wrapped task.
 */
package unnamed;

public class ClearingRunnable implements Runnable {

    public final RetryBackoff retryBackoff;
    public final Runnable runnable;

    public ClearingRunnable(RetryBackoff retryBackoff, Runnable runnable) {
        this.retryBackoff = retryBackoff;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        retryBackoff.scheduledRetry = null;
        runnable.run();
    }
}
