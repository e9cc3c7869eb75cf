/*
 * Runnable that lowers its thread's priority before running the subclass's doWork.
 */
package unnamed;

public abstract class PriorityRunnable implements Runnable {

  @Override
  public final void run() {
    // background thread priority
    android.os.Process.setThreadPriority(10);
    doWork();
  }

  public abstract void doWork();
}
