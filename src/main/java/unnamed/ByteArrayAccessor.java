package unnamed;

/**
 * Reads and writes single bytes of an array at a long offset.
 */
public final class ByteArrayAccessor {

    public static byte getByte(byte[] target, long offset) {
        // The cast keeps only the low 32 bits, so offset must lie within the array.
        return target[(int) offset];
    }

    public static void putByte(byte[] target, long offset, byte value) {
        target[(int) offset] = value;
    }
}
