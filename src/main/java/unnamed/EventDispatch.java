/*
 * Wraps one subscriber entry and one event so the delivery can be handed to that subscriber's
 * executor as a Runnable.
 */
package unnamed;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Delivers one event to one subscribed handler; run on that handler's executor.
 */
public final class EventDispatch implements Runnable {
    public final Map.Entry<EventHandler<Object>, Executor> subscriber;
    public final Event<?> event;

    public EventDispatch(Map.Entry<EventHandler<Object>, Executor> subscriber, Event<?> event) {
        this.subscriber = subscriber;
        this.event = event;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // The event is cast to Event<Object> because the handler key is typed that way; the cast
        // is unchecked.
        subscriber.getKey().handle((Event<Object>) event);
    }
}
