package unnamed;

/**
 * The connection API requests go out on.
 */
public interface Client {
}
