package unnamed;

import com.google.firebase.events.Event;

/**
 * Hands events to the handlers subscribed to them.
 */
public interface EventPublisher {

    /**
     * Each handler subscribed to the event's type receives it.
     */
    void post(Event<?> event);
}
