/*
 * Runs a value-returning Task and returns its result; annotated for worker-thread use.
 */
package unnamed;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface TaskRunner {

    interface Task<T> {

        T call();
    }

    <T> T execute(Task<T> task);
}
