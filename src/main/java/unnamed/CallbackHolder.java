package unnamed;

/**
 * A callback registered for the outcome of a task.
 */
public interface CallbackHolder {
}
