package unnamed;

import java.io.IOException;

/**
 * Writes whole fields (tag and value) in protobuf wire format.
 */
public interface FieldWriter {

    /**
     * fieldNumber is the field's number, not an encoded tag; each call writes both.
     */
    void writeUInt64(int fieldNumber, long value) throws IOException;

    void writeFixed64(int fieldNumber, long value) throws IOException;

    void writeFixed32(int fieldNumber, int value) throws IOException;

    void writeBytes(int fieldNumber, ByteString value) throws IOException;
}
