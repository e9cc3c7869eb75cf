package unnamed;

/** Provides the {@link FlagSet}. */
public final class FlagProvider implements Provider {
  /**
   * Created eagerly. The MeasurementFlags is built once per FlagProvider and wrapped by
   * StringUtils.memoize.
   */
  public static FlagProvider INSTANCE = new FlagProvider();
  public final Provider<FlagSet> delegate;

  public FlagProvider() {
    MeasurementFlags module = new MeasurementFlags();
    InstanceProvider provider = new InstanceProvider<>(module);
    this.delegate = StringUtils.memoize(provider);
  }

  public static boolean isEnabled() {
    return ((FlagSet) INSTANCE.get()).isEnabled();
  }

  @Override
  public final Object get() {
    return (FlagSet) delegate.get();
  }
}
