/*
 * Process-wide provider that builds a ModuleFactory-backed InstanceProvider once, wraps it with
 * StringUtils.memoize and returns that provider's value on each get.
 */
package unnamed;

public final class SingletonHolder implements Provider {
  public static SingletonHolder INSTANCE = new SingletonHolder();
  public final Provider<ModuleInstance> provider;

  public SingletonHolder() {
    ModuleFactory factory = new ModuleFactory();
    InstanceProvider analyticsModule = new InstanceProvider<>(factory);
    this.provider = StringUtils.memoize(analyticsModule);
  }

  @Override
  public final Object get() {
    return (ModuleInstance) provider.get();
  }
}
