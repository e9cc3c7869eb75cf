/*
 * Feature flag provider backed by one boolean flag with default false. isEnabled reads the flag's
 * current value on every call, and isAvailable always returns true.
 */
package unnamed;

public final class AppInfoModifiedFlag implements FeatureFlagProvider {

    public static final Flag<Boolean> APP_INFO_FLAG = Flag.create(new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement")), "measurement.service.use_appinfo_modified", false);

    @Override
    public final boolean isEnabled() {
        return APP_INFO_FLAG.get().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

}
