package unnamed;

/**
 * Thrown when a string to encode holds a surrogate char without its partner.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int length) {
        // Index 3 and length 10 give "Unpaired surrogate at index 3 of 10".
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
