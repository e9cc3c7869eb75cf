package unnamed;

/**
 * Sends events of one payload type.
 */
public interface EventSender<T> {

    /**
     * Takes only events whose payload type matches T.
     */
    void send(Event<T> event);
}
