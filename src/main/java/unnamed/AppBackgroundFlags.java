/*
 * Declares one boolean flag under a measurement package context, created with the value true,
 * where isActive reads that flag's current value and isEnabled always answers true.
 */
package unnamed;

public final class AppBackgroundFlags implements Toggleable
{
    public static final Flag<Boolean> backgroundTimestampFlag;
    
    static {
        backgroundTimestampFlag = Flag.create(new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement")), "measurement.lifecycle.app_background_timestamp_when_backgrounded", true);
    }
    
    @Override
    public final boolean isActive() {
        return AppBackgroundFlags.backgroundTimestampFlag.get();
    }
    
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
