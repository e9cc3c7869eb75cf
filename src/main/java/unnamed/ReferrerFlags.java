/*
 * Registers one boolean flag, defaulting to false, under a package context when the class loads;
 * isActive returns that flag's current value.
 */
package unnamed;

public final class ReferrerFlags implements Activatable {


    public static final Flag<Boolean> LOGGING_FLAG;

    @Override
    public final boolean isActive() {
        return LOGGING_FLAG.get().booleanValue();
    }


    static {
        PackageContext packageContext = new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement"));
        LOGGING_FLAG = Flag.create(packageContext, "measurement.referrer.enable_logging_install_referrer_cmp_from_apk", false);
    }
}
