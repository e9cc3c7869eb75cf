package unnamed;

/**
 * One shared instance. get returns the ModuleInstance from the provider that was built in the
 * constructor.
 */
public final class SingletonHolder implements Provider2 {
  public static SingletonHolder INSTANCE = new SingletonHolder();
  public final Provider2<ModuleInstance> provider;

  public SingletonHolder() {
    ModuleFactory factory = new ModuleFactory();
    FactoryProvider analyticsModule = new FactoryProvider<>(factory);
    this.provider = StringUtils.cachedProvider(analyticsModule);
  }

  @Override
  public final Object get() {
    return (ModuleInstance) provider.get();
  }
}
