package unnamed;

/**
 * Base of a backend's reply to an upload; LogResponseValue holds its wait time.
 */
public abstract class vcBase {
}
