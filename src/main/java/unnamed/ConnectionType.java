package unnamed;

/**
 * Kind of network a connection went over, with its wire value.
 */
public enum ConnectionType {
    UNKNOWN(0),
    WIFI(1),
    MOBILE(2),
    ETHERNET(3);

    public final int value;

    ConnectionType(int value) {
        this.value = value;
    }

    /**
     * Null for a value outside 0..3.
     */
    public static ConnectionType fromValue(int value) {
        // Matches the wire value, not the ordinal.
        for (ConnectionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
