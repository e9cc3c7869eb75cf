/*
 * Keeps an executor, task store, scheduler and runner together; the constructor takes them in a
 * different order from the field declarations.
 */
package unnamed;

import java.util.concurrent.Executor;

public class TransactionHost {
    public final TaskStore taskStore;
    public final TaskRunner taskRunner;
    public final Executor executor;
    public final TaskScheduler taskScheduler;

    public TransactionHost(Executor executor, TaskStore taskStore, TaskScheduler taskScheduler, TaskRunner taskRunner) {
        this.executor = executor;
        this.taskStore = taskStore;
        this.taskScheduler = taskScheduler;
        this.taskRunner = taskRunner;
    }
}
