package unnamed;

/**
 * Shared provider backed by a {@link CheckableFactory}.
 */
public final class CheckableProvider implements Provider<Checkable2> {

  public static CheckableProvider INSTANCE = new CheckableProvider();

  public final Provider<Checkable2> delegate;

  public CheckableProvider() {
    CheckableFactory factory = new CheckableFactory();
    // get() always forwards to this wrapped provider. How often the factory runs is up to
    // InstanceProvider and the wrapper.
    this.delegate = StringUtils.memoize(new InstanceProvider<>(factory));
  }

  @Override
  public Checkable2 get() {
    return delegate.get();
  }
}
