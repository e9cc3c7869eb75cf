/*
 * Readiness check that reports the current value of a boolean flag, which defaults to true and is
 * defined in the measurement package's flag namespace.
 */
package unnamed;

public final class MeasurementCollectionFlag implements ReadyCheck3 {

    public static final Flag<Boolean> FLAG =
            Flag.create(
                    new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement")),
                    "measurement.module.collection.conditionally_omit_admob_app_id",
                    true);

    @Override
    public final boolean isReady() {
        return FLAG.get().booleanValue();
    }
}
