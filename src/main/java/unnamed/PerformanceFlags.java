/*
 * Process-wide PerformanceConfig supplier, built the same way as ExperimentFlags: a
 * PerformanceSource wrapped in an InstanceProvider and passed to StringUtils.memoize, then read
 * through get() or the static isEnabled.
 */
package unnamed;

public final class PerformanceFlags implements Provider<PerformanceConfig> {
  public final Provider<PerformanceConfig> provider;
  public PerformanceFlags() {
      PerformanceSource source = new PerformanceSource();
    InstanceProvider factory = new InstanceProvider<>(source);
    provider = StringUtils.memoize(factory);
  }

  public static boolean isEnabled() {
    return ((PerformanceConfig) INSTANCE.get()).isEnabled();
  }

  public final PerformanceConfig get() {
    return (PerformanceConfig) provider.get();
  }

  /**
   * Declared last but set during class initialization, before isEnabled can run.
   */
  public static PerformanceFlags INSTANCE = new PerformanceFlags();
}
