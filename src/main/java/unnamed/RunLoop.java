package unnamed;

/**
 * Runs the database's work on its own thread.
 */
public interface RunLoop {
}
