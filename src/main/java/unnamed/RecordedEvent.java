package unnamed;

import java.util.Map;

/**
 * An event as it is scheduled: transport name, encoded payload, the times it was sent at and its
 * metadata.
 */
public final class RecordedEvent {
    public final String transportName;
    /**
     * The only optional value: it may stay null through build().
     */
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    public RecordedEvent(String transportName, Integer code, EncodedPayload encodedPayload,
                         long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }

    /**
     * Every value except code must be set before build(), which names the first one missing.
     */
    public static final class Builder {
        public String transportName;
        public Integer code;
        public EncodedPayload encodedPayload;
        /**
         * Boxed so that null can mean never set; build() checks these for null.
         */
        public Long eventMillis;
        public Long uptimeMillis;
        /**
         * build() requires metadata, and it is set on this field directly.
         */
        public Map<String, String> metadata;

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setEncodedPayload(EncodedPayload encodedPayload) {
            this.encodedPayload = encodedPayload;
            return this;
        }

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public RecordedEvent build() {
            // Checked in field order, so only the first missing one is named; e.g. with neither
            // payload nor metadata set, the message says encodedPayload.
            String missing = transportName == null ? "transportName"
                    : encodedPayload == null ? "encodedPayload"
                    : eventMillis == null ? "eventMillis"
                    : uptimeMillis == null ? "uptimeMillis"
                    : metadata == null ? "metadata" : null;
            if (missing != null) {
                throw new IllegalStateException("Missing required property: " + missing);
            }
            // The Long values are unboxed here; the check above ensures neither is null.
            return new RecordedEvent(transportName, code, encodedPayload, eventMillis, uptimeMillis, metadata);
        }
    }
}
