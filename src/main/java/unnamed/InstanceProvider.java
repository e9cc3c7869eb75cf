package unnamed;

/**
 * Provider that always hands out the one instance it was built with.
 */
public final class InstanceProvider<T> implements Provider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        // Same object every call; nothing is created or copied.
        return instance;
    }
}
