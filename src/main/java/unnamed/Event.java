package unnamed;

/**
 * Base of an event carrying a payload of type T. Subclasses (Event2) hold the code, payload and
 * priority and define equality over them; listeners receive events through this type.
 */
public abstract class Event<T> {
}
