package unnamed;

import java.io.IOException;

/**
 * Writes nano messages into a byte array in protobuf wire format.
 */
public final class CodedOutputWriter extends CodedOutput.ArrayEncoder {

    public CodedOutputWriter(byte[] buffer, int offset) {
        super(buffer, offset);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        // A negative int32 is sign-extended to ten bytes.
        return computeTagSize(fieldNumber) + computeVarintSize(value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeVarintSize(value);
    }

    public static int computeMessageSize(int fieldNumber, MessageBase message) {
        int size = message.getSerializedSize();
        // Tag, then the length varint, then the message's own bytes.
        return computeTagSize(fieldNumber) + computeVarintSize(size) + size;
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeRawTag(fieldNumber << 3);
        // The int widens with its sign, so -1 takes ten bytes, as computeInt32Size counts.
        writeRawVarint(value);
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        writeRawTag(fieldNumber << 3);
        writeRawVarint(value);
    }

    /**
     * Writes message as a length-delimited field.
     */
    public void writeMessage(int fieldNumber, MessageBase message) throws IOException {
        writeRawTag(fieldNumber << 3 | 2);
        // The length goes first so a reader can bound the message. It must equal what writeTo then
        // writes.
        writeRawVarint(message.getSerializedSize());
        message.writeTo(this);
    }
}
