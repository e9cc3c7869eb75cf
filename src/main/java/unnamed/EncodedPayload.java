/*
 * Pairs payload bytes with their encoding and compares both by value, so two instances with equal
 * encoding and equal byte contents are equal.
 */
package unnamed;

import java.util.Arrays;

/**
 * Payload bytes together with the encoding they are in.
 */
public final class EncodedPayload {
    public final EncodingName encoding;
    /**
     * The array is stored as given, so changing it later changes equals and hashCode results.
     */
    public final byte[] bytes;

    public EncodedPayload(EncodingName encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EncodedPayload)) {
            return false;
        }
        EncodedPayload that = (EncodedPayload) o;
        return encoding.equals(that.encoding) && Arrays.equals(bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        // Mixes the encoding's hash with a content hash of the bytes, so equal payloads always
        // hash alike.
        return (encoding.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(bytes);
    }
}
