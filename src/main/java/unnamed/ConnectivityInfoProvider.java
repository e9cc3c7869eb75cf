/*
 * Singleton provider of one StatusProvider: a DefaultStatusProvider wrapped in an InstanceProvider
 * and passed through StringUtils.memoize; get casts and returns that memoized result.
 */
package unnamed;

/** Provides the {@link StatusProvider}. */
public final class ConnectivityInfoProvider implements Provider {
  public static ConnectivityInfoProvider INSTANCE = new ConnectivityInfoProvider();
  public final Provider<StatusProvider> delegate;

  public ConnectivityInfoProvider() {
    DefaultStatusProvider module = new DefaultStatusProvider();
    InstanceProvider provider = new InstanceProvider<>(module);
    this.delegate = StringUtils.memoize(provider);
  }

  @Override
  public final Object get() {
    return (StatusProvider) delegate.get();
  }
}
