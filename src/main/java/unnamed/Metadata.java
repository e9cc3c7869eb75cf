package unnamed;

/**
 * What kind of entry a piece of data belongs to.
 */
public final class Metadata {

    /**
     * REPORT entries go to the report sender, LOG entries to the log sender.
     */
    public enum Type {
        REPORT,
        LOG
    }

    /**
     * The type is set once at construction and is not checked for null.
     */
    public final Type type;

    public Metadata(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
