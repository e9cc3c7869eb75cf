package unnamed;

public final class FeatureFlagHolder implements Provider2 {
  public static FeatureFlagHolder INSTANCE = new FeatureFlagHolder();
  /**
   * A single FeatureFlagsImpl is built per holder, and every get goes through this delegate.
   */
  public final Provider2<FeatureFlags> delegate = CommonUtils.memoize(new InstanceProvider<>(
      new FeatureFlagsImpl()));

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
