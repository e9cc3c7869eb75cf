package unnamed;

import java.io.IOException;

/**
 * FieldWriter over a CodedOutput: each field is its tag followed by its value.
 */
public final class CodedWriter implements FieldWriter {

    public final CodedOutput output;

    public CodedWriter(CodedOutput output) {
        this.output = output;
    }

    @Override
    public void writeUInt64(int fieldNumber, long value) throws IOException {
        output.writeRawTag(fieldNumber << 3);
        output.writeRawVarint(value);
    }

    @Override
    public void writeFixed64(int fieldNumber, long value) throws IOException {
        // Wire type 1: eight bytes, lowest first.
        output.writeRawTag(fieldNumber << 3 | 1);
        output.writeRawLittleEndian(value, 8);
    }

    @Override
    public void writeFixed32(int fieldNumber, int value) throws IOException {
        output.writeRawTag(fieldNumber << 3 | 5);
        // The mask stops a negative int from being sign-extended. Only the low 4 bytes are
        // written.
        output.writeRawLittleEndian(value & 0xFFFFFFFFL, 4);
    }

    @Override
    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        output.writeRawTag(fieldNumber << 3 | 2);
        // Length prefix for wire type 2. An empty value writes only the tag and a 0.
        output.writeRawVarint(value.bytes.length);
        output.writeRawBytes(value.bytes);
    }
}
