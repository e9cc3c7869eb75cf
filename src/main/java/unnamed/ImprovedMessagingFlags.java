/*
 * Implements FeatureCheck over one Boolean flag: isImprovedMessagingEnabled reads the flag's
 * current value on each call, and isAlwaysEnabled returns true unconditionally.
 */
package unnamed;

/** A Feature check for Improved Messaging behavior. */
public final class ImprovedMessagingFlags implements FeatureCheck {

  public static final Flag<Boolean> improvedMessagingFlag =
      Flag.create(
          new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement")),
          "measurement.logging.improved_messaging_q4_2019_service",
          true);

  @Override
  public final boolean isImprovedMessagingEnabled() {
    return improvedMessagingFlag.get().booleanValue();
  }

  @Override
  public final boolean isAlwaysEnabled() {
    return true;
  }
}
