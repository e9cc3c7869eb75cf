package unnamed;

/**
 * The runtime that transports hand their events to; DispatchRuntime is the one in use.
 */
public interface EventDispatcher {
}
