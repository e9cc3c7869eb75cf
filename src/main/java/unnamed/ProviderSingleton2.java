/*
 * Shared provider of StateFlags: the InstanceProvider over a StateFlagsProvider is wrapped by
 * StringUtils.memoize, and get returns that wrapper's result.
 */
package unnamed;

public final class ProviderSingleton2 implements Provider {

  public static ProviderSingleton2 instance = new ProviderSingleton2();

  public final Provider<StateFlags> provider;

  public ProviderSingleton2() {
    StateFlagsProvider module = new StateFlagsProvider();
    InstanceProvider<StateFlags> factory = new InstanceProvider<>(module);
    this.provider = StringUtils.memoize(factory);
  }

  @Override
  public final Object get() {
    return (StateFlags)this.provider.get();
  }

}
