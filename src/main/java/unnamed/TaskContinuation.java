package unnamed;

/**
 * Work that runs once a task has settled, given that task; its answer settles the next task.
 */
public interface TaskContinuation<T, R> {
    /**
     * task has already settled when this runs; it may throw any exception.
     */
    R then(PendingTask<T> task) throws Exception;
}
