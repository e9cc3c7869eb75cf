package unnamed;

/**
 * Turns an event payload into another form, e.g. its encoded bytes.
 */
public interface PayloadTransformer<T, U> {

    U apply(T value);
}
