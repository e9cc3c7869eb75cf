package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Starts a new task each time it is asked.
 */
public interface TaskFactory {

    /**
     * Each call starts fresh work, so callers never share one returned task.
     */
    Task<?> create();
}
