/*
 * Declares the Firebase feature rollout always allowed. Whether it is on comes from the
 * measurement package's rollout flag, which defaults to true.
 */
package unnamed;

public final class MeasurementRolloutFlags implements RolloutFlagProvider {
    public static final Flag<Boolean> enableRollout = Flag.create(
            new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement")),
            "measurement.client.firebase_feature_rollout.v1.enable", true);

    @Override
    public final boolean isAlwaysEnabled() {
        return true;
    }

    @Override
    public final boolean isRolloutEnabled() {
        return ((Boolean)MeasurementRolloutFlags.enableRollout.get()).booleanValue();
    }
}
