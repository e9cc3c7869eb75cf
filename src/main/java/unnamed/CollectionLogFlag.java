/*
 * Reports readiness straight from a boolean flag that is created once for the measurement package
 * under a fixed key, with true as its default.
 */
package unnamed;

public final class CollectionLogFlag implements ReadyCheck2 {
  public static final Flag<Boolean> FLAG;

  @Override
  public final boolean isReady() {
    return FLAG.get();
  }

  static {
    Flag<Boolean> flag = Flag.create(new PackageContext(
        PackageUtils.forPackage("com.google.android.gms.measurement")),
        "measurement.collection.log_event_and_bundle_v2",
        true
      );
    FLAG = flag;
  }
}
