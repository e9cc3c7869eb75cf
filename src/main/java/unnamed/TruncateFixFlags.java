/*
 * Implements FeatureFlags over one Boolean flag created with false as its last argument; isEnabled
 * returns the flag's current value on each call.
 */
package unnamed;

public final class TruncateFixFlags implements FeatureFlags {
  public static final Flag<Boolean> truncateFixFlag =
      Flag.create(new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement")), "measurement.upload.file_truncate_fix", false);

  @Override
  public final boolean isEnabled() {
    return truncateFixFlag.get().booleanValue();
  }
}
