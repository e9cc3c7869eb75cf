/*
 * Reports whether the measurement app-launch event-ordering flag is on; the flag is read from the
 * measurement package's flags and defaults to false.
 */
package unnamed;

public final class MeasurementFlags implements FlagSet {
    public static final Flag<Boolean> enableAppLaunch;

    static {
        PackageContext packageContext = new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement"));
        enableAppLaunch = Flag.create(packageContext, "measurement.app_launch.event_ordering_fix", false);
        // The long flag is created but never stored or read here.
        Flag.create(packageContext, "measurement.id.app_launch.event_ordering_fix", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean)MeasurementFlags.enableAppLaunch.get()).booleanValue();
    }
}
