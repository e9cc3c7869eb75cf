package unnamed;

/**
 * Converts between UTF-8 bytes and strings.
 */
public abstract class StringCodec {

    /**
     * Checks bytes [index, limit): 0 when they end on a complete sequence, -1 when malformed,
     * otherwise a state describing the unfinished trailing sequence.
     */
    public abstract int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);

    /**
     * size counts bytes from index, not characters.
     */
    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws ProtocolParseException;

    /**
     * Writes sequence into out from offset on, within length bytes; returns the index just past
     * the last byte written.
     */
    public abstract int encodeUtf8(CharSequence sequence, byte[] out, int offset, int length);
}
