package unnamed;

/**
 * Client side of a web socket to the server.
 */
public class WebSocketClient {
    public final LogWrapper logger;
    /**
     * volatile so a close on one thread is seen by reads on others; no lock is taken.
     */
    public volatile boolean closed;

    public WebSocketClient(LogWrapper logger) {
        this.logger = logger;
    }

    /**
     * Marks the connection closed; a second call only logs again.
     */
    public static void onConnectionClosed(WebSocketClient client) {
        client.closed = true;
        client.logger.log("WebSocket closed.", null);
    }

    /**
     * Something that works through one client.
     */
    public static class WebSocketOwner {
        public final WebSocketClient client;

        public WebSocketOwner(WebSocketClient client) {
            this.client = client;
        }
    }
}
