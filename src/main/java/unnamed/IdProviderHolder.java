/*
 * Shared provider whose get returns a ServiceFlags from a memoized wrapper around one
 * ServiceFlagsImpl built with the holder.
 */
package unnamed;

public final class IdProviderHolder implements Provider {
  public static IdProviderHolder INSTANCE = new IdProviderHolder();
  public final Provider<ServiceFlags> delegate = StringUtils.memoize(new InstanceProvider<>(
      new ServiceFlagsImpl()));

  @Override
  public final Object get() {
    return (ServiceFlags) delegate.get();
  }
}
