package unnamed;

import java.io.IOException;

/**
 * A message that reads and writes itself in protobuf wire format.
 */
public abstract class MessageBase {

    /**
     * Serialized size from the last computation; -1 until it is computed.
     */
    public volatile int cachedSize = -1;

    /**
     * Bytes that writeTo writes for this message.
     */
    public abstract int getSerializedSize();

    /**
     * This must write exactly getSerializedSize() bytes; anything that sizes a buffer from that
     * method relies on the two agreeing.
     */
    public abstract void writeTo(CodedOutputWriter output) throws IOException;

    /**
     * Reads fields until the end of input (tag 0) or an end-group tag and returns this message.
     */
    public abstract MessageBase mergeFrom(CodedInputReader input) throws IOException;
}
