package unnamed;

import com.google.firebase.events.EventHandler;

import java.util.concurrent.Executor;

/**
 * Registers handlers for the events of one type.
 */
public interface EventSubscriber {

    /**
     * The handler runs on the given executor.
     */
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);

    /**
     * The handler runs on the subscriber's default executor.
     */
    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);
}
