/*
 * Process-wide ExperimentConfig supplier: the constructor wraps an ExperimentSource in an
 * InstanceProvider passed through StringUtils.memoize, and get() and the static isEnabled read
 * through that provider via the shared INSTANCE.
 */
package unnamed;

public final class ExperimentFlags implements Provider<ExperimentConfig> {
  public static ExperimentFlags INSTANCE = new ExperimentFlags();
  public final Provider<ExperimentConfig> provider;
  public ExperimentFlags() {
      ExperimentSource source = new  ExperimentSource();
    InstanceProvider factory = new InstanceProvider(source);
    provider = StringUtils.memoize(factory);
  }

  public static boolean isEnabled() {
    return ((ExperimentConfig) INSTANCE.get()).isEnabled();
  }

  public final ExperimentConfig get() {
    return (ExperimentConfig) this.provider.get();
  }

}
