package unnamed;

/** Provides the shared instance of {@link SecondaryComponent}. */
public final class SecondaryComponentProvider implements Provider {
  /** Returns the created component. */
  @Override
  public final Object get() {
    // The cast narrows to SecondaryComponent before returning as Object.
    return (SecondaryComponent) provider.get();
  }

  public static SecondaryComponentProvider INSTANCE = new SecondaryComponentProvider();
  public final Provider<SecondaryComponent> provider;

  public SecondaryComponentProvider() {
    // memoize around the holder makes every get call return the same SecondaryComponent.
    provider = StringUtils.memoize(new InstanceProvider<>(new SecondaryComponentSource()));
  }
}
