/*
 * Wraps a Boolean flag from the measurement package context as a feature toggle; isEnabled unboxes
 * the flag's value on each call.
 */
package unnamed;

public final class ConfigCacheFlag implements FeatureToggle {
    public static final Flag<Boolean> invalidateConfigCacheFlag = Flag.create(new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement")), "measurement.service.audience.invalidate_config_cache_after_app_unisntall", true);

    @Override
    public final boolean isEnabled() {
        return invalidateConfigCacheFlag.get().booleanValue();
    }
}
