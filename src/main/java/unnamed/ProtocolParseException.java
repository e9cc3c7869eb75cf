/*
 * Checked IOException for malformed protocol buffer input. The static factories build the
 * exception for each specific failure: a bad wire type, a negative embedded length, invalid UTF-8,
 * and input that ends inside a field. They return the exception rather than throwing it, so the
 * caller writes the throw.
 */
package unnamed;

import java.io.IOException;

public class ProtocolParseException extends IOException {
    public ProtocolParseException(String message) {
        super(message);
    }

    public static ProtocolParseException invalidWireType() {
        return new ProtocolParseException("Protocol message tag had invalid wire type.");
    }

    public static ProtocolParseException negativeEmbeddedSize() {
        return new ProtocolParseException(
                "CodedInputStream encountered an embedded string or message"
                        + " which claimed to have negative size.");
    }

    public static ProtocolParseException invalidUtf8() {
        return new ProtocolParseException("Protocol message had invalid UTF-8.");
    }

    public static ProtocolParseException truncatedField() {
        return new ProtocolParseException(
                "While parsing a protocol message, the input ended unexpectedly"
                        + " in the middle of a field.  This could mean either that the"
                        + " input has been truncated or that an embedded message"
                        + " misreported its own length.");
    }
}
