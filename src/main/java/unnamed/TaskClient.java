package unnamed;

/**
 * The client a task continuation works for.
 */
public interface TaskClient {
}
