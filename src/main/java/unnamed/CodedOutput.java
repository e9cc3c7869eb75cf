package unnamed;

import java.io.IOException;

/**
 * Writes protobuf wire-format values. The static methods give the encoded size of a field: its
 * tag (field number shifted left by 3, plus the wire type) and its value.
 */
public abstract class CodedOutput {

    public static int computeTagSize(int fieldNumber) {
        // The wire type bits are 0, and their value never changes the size, so this holds for any
        // wire type. Field 16 gives 128, which takes two bytes.
        return computeVarintSize((long) fieldNumber << 3);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeVarintSize(value);
    }

    public static int computeFixed64Size(int fieldNumber) {
        // Always eight bytes, whatever the value.
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        int length = value.bytes.length;
        // Tag, then the length as a varint, then the bytes: 200 bytes cost tag + 2 + 200.
        return computeTagSize(fieldNumber) + computeVarintSize(length) + length;
    }

    /**
     * Bytes that value takes as a base-128 varint: 1 for 0..127, 10 for a negative value.
     */
    public static int computeVarintSize(long value) {
        int size = 1;
        // Counts 7-bit groups: 300 takes 2 bytes and 16384 takes 3.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public abstract void writeRawVarint(long value) throws IOException;

    /**
     * Writes the low byteCount bytes of value, lowest first.
     */
    public abstract void writeRawLittleEndian(long value, int byteCount) throws IOException;

    public abstract void writeRawBytes(byte[] value) throws IOException;

    public void writeRawTag(int tag) throws IOException {
        // Masking to unsigned 32 bits makes a tag with the top bit set take 5 bytes, not 10.
        writeRawVarint(tag & 0xFFFFFFFFL);
    }

    /**
     * Writes into a byte array from an offset on; running past its end throws.
     */
    public static class ArrayEncoder extends CodedOutput {
        public final byte[] buffer;
        public int position;

        public ArrayEncoder(byte[] buffer, int offset) {
            this.buffer = buffer;
            this.position = offset;
        }

        @Override
        public void writeRawVarint(long value) throws IOException {
            // Low 7 bits go first, with the high bit set on every byte but the last: 300 is
            // written as 0xAC 0x02.
            while ((value & ~0x7FL) != 0) {
                write((byte) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            write((byte) value);
        }

        @Override
        public void writeRawLittleEndian(long value, int byteCount) throws IOException {
            for (int i = 0; i < byteCount; i++) {
                write((byte) (value >>> (8 * i)));
            }
        }

        @Override
        public void writeRawBytes(byte[] value) throws IOException {
            // Checked before copying, so a value that does not fit writes nothing.
            if (buffer.length - position < value.length) {
                throw new IOException("Out of space: position " + position + ", need " + value.length);
            }
            System.arraycopy(value, 0, buffer, position, value.length);
            position += value.length;
        }

        private void write(byte b) throws IOException {
            // Checked for each byte, so a varint that runs out of space leaves its earlier bytes
            // written.
            if (position == buffer.length) {
                throw new IOException("Out of space: position " + position);
            }
            buffer[position++] = b;
        }
    }
}
