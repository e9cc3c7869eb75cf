/*
 * Reports readiness straight from a boolean flag that is created once for the measurement package
 * under a fixed key, with false as its default.
 */
package unnamed;

public final class FileLockStateFlag implements FlagCheck {
  public static final Flag<Boolean> FLAG;

  @Override
  public final boolean isReady() {
    return FLAG.get();
  }

  static {
    Flag<Boolean> flag = Flag.create(
        new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement")),
        "measurement.upload.file_lock_state_check",
        false
      );
    FLAG = flag;
  }
}
