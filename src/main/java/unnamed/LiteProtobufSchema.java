package unnamed;

/**
 * Schema of the lite runtime: transform makes a new, empty message of the same class as the
 * given default instance.
 */
public final class LiteProtobufSchema implements Transformer {

    @Override
    public Object transform(Object defaultInstance) {
        try {
            // The class needs a no-argument constructor that this code can reach. Any reflective
            // failure, including a throwing constructor, becomes an IllegalStateException.
            return defaultInstance.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + defaultInstance.getClass(), e);
        }
    }
}
