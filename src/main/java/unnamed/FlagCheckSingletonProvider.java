/*
 * Provider whose shared INSTANCE wraps one FileLockStateFlag in an InstanceProvider, passes that
 * through StringUtils.memoize, and returns the wrapped provider's value on each get.
 */
package unnamed;

public final class FlagCheckSingletonProvider implements Provider {
    public static FlagCheckSingletonProvider INSTANCE = new FlagCheckSingletonProvider();
    public final Provider<FlagCheck> provider;

    public FlagCheckSingletonProvider() {
        FileLockStateFlag fileLockStateFlag = new FileLockStateFlag();
        InstanceProvider factory = new InstanceProvider<>(fileLockStateFlag);
        provider = StringUtils.memoize(factory);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
