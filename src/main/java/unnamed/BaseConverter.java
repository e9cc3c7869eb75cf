package unnamed;

/**
 * Base of the converters from F values to T values; the types name what a converter takes and
 * gives.
 */
public abstract class BaseConverter<F, T> {
}
