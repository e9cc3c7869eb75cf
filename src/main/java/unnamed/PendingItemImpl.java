/*
 * Immutable holder for a backend name, optional extras bytes and a Priority, created through its
 * Builder. The setters reject null at once, and build() checks that both required values were set,
 * so every built item has them. The extras array is stored as given, without a copy.
 */
package unnamed;

/**
 * The PendingItem in use: backend name, optional extras and priority.
 */
public final class PendingItemImpl extends PendingItem {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public PendingItemImpl(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * Backend name and priority are required; extras may stay null.
     */
    public static final class Builder extends PendingItem.Builder {
        public String backendName;
        public byte[] extras;
        public Priority priority;

        @Override
        public PendingItem.Builder setBackendName(String name) {
            if (name == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = name;
            return this;
        }

        @Override
        public PendingItem.Builder setPriority(Priority value) {
            if (value == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = value;
            return this;
        }

        @Override
        public PendingItem build() {
            // The checks run in this order, so a builder that is missing both values reports
            // backendName.
            if (backendName == null) {
                throw new IllegalStateException("Missing required property: backendName");
            }
            if (priority == null) {
                throw new IllegalStateException("Missing required property: priority");
            }
            // The builder keeps its values after building, so it can build again with the same
            // values.
            return new PendingItemImpl(backendName, extras, priority);
        }
    }
}
