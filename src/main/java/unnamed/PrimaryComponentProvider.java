package unnamed;

/** Provides the shared instance of {@link PrimaryComponent}. */
public final class PrimaryComponentProvider implements Provider {
  /** Returns the created component. */
  @Override
  public final Object get() {
    // The cast narrows to PrimaryComponent before returning as Object.
    return (PrimaryComponent) provider.get();
  }

  public static PrimaryComponentProvider INSTANCE = new PrimaryComponentProvider();
  public final Provider<PrimaryComponent> provider;

  public PrimaryComponentProvider() {
    // The source is wrapped by memoize, which is what makes the instance shared across get
    // calls.
    provider = StringUtils.memoize(new InstanceProvider<>(new PrimaryComponentSource()));
  }
}
