/*
 * Runnable whose run does nothing, for places that need a task.
 */
package unnamed;

public class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
