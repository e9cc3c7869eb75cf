/*
 * Reports the boolean UPDATE_WITH_ANALYTICS_FIX flag, which is created in the measurement
 * package's context with a default of false.
 */
package unnamed;

public final class MeasurementFlags2 implements Toggleable2 {
    public static final Flag<Boolean> UPDATE_WITH_ANALYTICS_FIX = Flag.create(new PackageContext(
            PackageUtils.forPackage("com.google.android.gms.measurement")), "measurement.collection.service.update_with_analytics_fix", false);

    @Override
    public final boolean isEnabled() {
        return ((Boolean) UPDATE_WITH_ANALYTICS_FIX.get()).booleanValue();
    }
}
