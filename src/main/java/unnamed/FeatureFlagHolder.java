package unnamed;

public final class FeatureFlagHolder implements Provider {
  public static FeatureFlagHolder INSTANCE = new FeatureFlagHolder();
  /**
   * A single TruncateFixFlags is built per holder, and every get goes through this delegate.
   */
  public final Provider<FeatureFlags> delegate = StringUtils.memoize(new InstanceProvider<>(
      new TruncateFixFlags()));

  /**
   * Reads the flag through the shared INSTANCE.
   */
  public static boolean isFeatureEnabled() {
    return ((FeatureFlags) INSTANCE.get()).isEnabled();
  }

  @Override
  public final Object get() {
    return (FeatureFlags) delegate.get();
  }
}
