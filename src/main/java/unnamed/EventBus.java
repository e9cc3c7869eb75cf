/*
 * Dispatches events to the handlers registered for the event's type, running each handler on the
 * Executor it was registered with. Events posted before drainQueue are buffered in pendingEvents.
 * drainQueue takes that queue and sets it to null under the lock, then replays the buffered events
 * through post, which from then on dispatches directly. Each handler set is a ConcurrentHashMap,
 * so dispatch can iterate it outside the lock while subscribe adds to it.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements EventSubscriber, EventPublisher {

    @GuardedBy("this")
    public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers = new HashMap<>();
    @GuardedBy("this")
    public Queue<Event<?>> pendingEvents = new ArrayDeque<>();

    /**
     * Used by the two-argument subscribe.
     */
    public final Executor executor;

    public EventBus(Executor executor) {
        this.executor = executor;
    }


    /**
     * Handlers are looked up under the event's type, the key that subscribe stores them under.
     */
    public final synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        Objects.requireNonNull(event);
        ConcurrentHashMap<EventHandler<Object>, Executor> handlers = subscribers.get(event.getType());
        if (handlers == null) {
            // A type with no handlers gives an empty set, so post does nothing for it.
            return Collections.emptySet();
         }

        return handlers.entrySet();
    }


    public void post(Event<?> event) {
        Objects.requireNonNull(event);
        synchronized (this) {
            // Checking and adding under the lock means an event is never added to a queue that
            // drainQueue has already taken.
            if (pendingEvents != null) {
                pendingEvents.add(event);
                return;
            }
        }


       for (Map.Entry<EventHandler<Object>, Executor> subscriber : getSubscribers(event)) {
            // Each handler gets its own EventDispatch task on its own executor.
            subscriber.getValue().execute(new EventDispatch(subscriber, event));
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> subscriber) {

        Objects.requireNonNull(type);
        Objects.requireNonNull(subscriber);
        Objects.requireNonNull(executor);

        if (!subscribers.containsKey(type)) {
            subscribers.put(type,
                    new ConcurrentHashMap<>());
         }

        subscribers.get(type).put(
                (EventHandler<Object>) subscriber, executor);

    }


    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> subscriber) {
        subscribe(type, executor, subscriber);
    }

    public void drainQueue() {
        // A second call finds pendingEvents null and does nothing.
        Queue<Event<?>> pendingEventsSnapshot = null;
        synchronized (this) {
            if (pendingEvents != null) {
                pendingEventsSnapshot = pendingEvents;
                pendingEvents = null;
            }
        }

        if (pendingEventsSnapshot != null) {
            for (Event<?> pendingEvent : pendingEventsSnapshot) {
                post(pendingEvent);
            }
        }
    }
}
