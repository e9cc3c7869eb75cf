package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads nano messages from a byte array in protobuf wire format.
 */
public final class CodedInputReader {

    public final byte[] buffer;
    public int position;
    /**
     * End of the message being read; an embedded message lowers it while it is read.
     */
    public int limit;
    /**
     * The tag readTag returned last, or 0 at the end of a message. readMessage and group skipping
     * check it.
     */
    public int lastTag;

    public CodedInputReader(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    /**
     * Next field tag, or 0 at the end of the message.
     */
    public int readTag() throws IOException {
        // A message ends exactly at limit, and this 0 is what stops a field loop.
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readRawVarint();
        // Field number 0 is invalid. Tag value 2 (field 0, wire type 2) is rejected here.
        if (lastTag >>> 3 == 0) {
            throw new ProtocolParseException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public int readEnum() throws IOException {
        return (int) readRawVarint();
    }

    public long readInt64() throws IOException {
        return readRawVarint();
    }

    public int markPosition() {
        return position;
    }

    /**
     * Goes back to a marked position with the tag read there, so an enum value this message does
     * not know is read again as an unknown field.
     */
    public void storeUnknownEnum(int markedPosition, int tag) {
        position = markedPosition;
        lastTag = tag;
    }

    public byte[] getData(int offset, int length) {
        // offset and length are absolute in buffer, not relative to position. The result is a
        // copy.
        return Arrays.copyOfRange(buffer, offset, offset + length);
    }

    /**
     * Reads a length-delimited embedded message into message.
     */
    public void readMessage(MessageBase message) throws IOException {
        int length = (int) readRawVarint();
        // A length above Integer.MAX_VALUE turns negative in the int cast and is caught here.
        if (length < 0) {
            throw ProtocolParseException.negativeEmbeddedSize();
        }
        if (length > limit - position) {
            throw ProtocolParseException.truncatedField();
        }
        // Narrowing limit stops the embedded message from reading past its own length. The outer
        // limit is restored afterwards.
        int outerLimit = limit;
        limit = position + length;
        message.mergeFrom(this);
        // The embedded message must end at its limit with lastTag 0. Any other stop tag is
        // rejected.
        if (lastTag != 0) {
            throw new ProtocolParseException("Protocol message end-group tag did not match expected tag.");
        }
        limit = outerLimit;
    }

    /**
     * Skips the value of the field with the given tag. Returns false for an end-group tag.
     */
    public boolean skipField(int tag) throws IOException {
        // The low 3 bits are the wire type: 0 varint, 1 fixed64, 2 length-delimited, 3 start
        // group, 4 end group, 5 fixed32.
        switch (tag & 7) {
            case 0:
                readRawVarint();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip((int) readRawVarint());
                return true;
            case 3:
                int next;
                // Skips nested fields until an end-group tag (skipField returns false) or the end
                // of the message (tag 0).
                do {
                    next = readTag();
                } while (next != 0 && skipField(next));
                // The end tag must have the same field number with wire type 4. Field 5 opens with
                // 43 and must close with 44.
                if (lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw new ProtocolParseException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw ProtocolParseException.invalidWireType();
        }
    }

    public long readRawVarint() throws IOException {
        long result = 0;
        // At most ten bytes, for shifts 0 to 63 in steps of 7. A tenth byte that still has the
        // continuation bit set is malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            if (position == limit) {
                throw ProtocolParseException.truncatedField();
            }
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtocolParseException("CodedInputStream encountered a malformed varint.");
    }

    private void skip(int count) throws IOException {
        // A negative length read from a varint ends up here.
        if (count < 0) {
            throw ProtocolParseException.negativeEmbeddedSize();
        }
        if (count > limit - position) {
            throw ProtocolParseException.truncatedField();
        }
        position += count;
    }
}
