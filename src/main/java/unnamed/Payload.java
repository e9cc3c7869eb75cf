package unnamed;

/**
 * Result a task source was settled with.
 */
public final class Payload {
    /**
     * The value is stored as given, null included.
     */
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
