package unnamed;

public final class ProviderSingleton2 implements Provider2 {

  public static ProviderSingleton2 instance = new ProviderSingleton2();

  public final Provider2<StateFlags> provider;

  /**
   * The static instance is built at class load; get() delegates to the wrapped factory.
   */
  public ProviderSingleton2() {
    StateFlagsProvider module = new StateFlagsProvider();
    InstanceFactory<StateFlags> factory = new InstanceFactory(module);
    this.provider = StringUtils.doubleCheck(factory);
  }

  @Override
  public final Object get() {
    return (StateFlags)this.provider.get();
  }

}
