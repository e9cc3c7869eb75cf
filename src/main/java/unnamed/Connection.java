package unnamed;

/**
 * A connection being opened to the server; its listener is told when opening takes too long.
 */
public class Connection {
    /**
     * volatile, so a write on one thread is seen by other threads without locking.
     */
    public volatile boolean connected;
    public volatile boolean aborted;
    public final Listener listener;
    public final LogWrapper logger;

    public Connection(Listener listener, LogWrapper logger) {
        this.listener = listener;
        this.logger = logger;
    }

    public interface Listener {
        void onTimeout();
    }

    /**
     * Passes the calls on to target.
     */
    public static final class ListenerWrapper implements Listener {
        public final Listener target;

        public ListenerWrapper(Listener target) {
            this.target = target;
        }

        @Override
        public void onTimeout() {
            // No null check is made, so target must be non-null.
            target.onTimeout();
        }
    }
}
