package unnamed;

/**
 * A node together with the dispatcher its listeners are called on.
 */
public final class ResultHandler {
    public final RequestMeta node;
    public final Dispatchers dispatcher;

    public ResultHandler(RequestMeta node, Dispatchers dispatcher) {
        this.node = node;
        this.dispatcher = dispatcher;
    }
}
