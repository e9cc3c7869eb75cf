/*
 * Provider that returns the shared Defaults singleton and throws a NullPointerException with this
 * message if that instance is null.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class DefaultsSupplier implements Provider {
  public static final DefaultsSupplier INSTANCE = new DefaultsSupplier();

  @Override
  public Object get() {
    Defaults defaults = Defaults.INSTANCE;
    Preconditions.checkNotNull(defaults,
        "Cannot return null from a non-@Nullable @Provides method");
    return defaults;
  }
}
