package unnamed;

/**
 * Shared provider backed by a {@link CheckableFactory}.
 */
public final class CheckableProvider implements Provider2<Checkable2> {

  public static CheckableProvider INSTANCE = new CheckableProvider();

  public final Provider2<Checkable2> delegate;

  public CheckableProvider() {
    CheckableFactory factory = new CheckableFactory();
    LazyProvider lazyProvider = new LazyProvider<Checkable2>(factory);
    // get() always forwards to this wrapped provider. How often the factory runs is up to
    // LazyProvider and the wrapper.
    this.delegate = StringUtils.wrap(lazyProvider);
  }

  @Override
  public Checkable2 get() {
    return delegate.get();
  }
}
