/*
 * Exposes two measurement flags on personalized ads, signals collection and property translation,
 * as plain booleans read from static Flag objects.
 */
package unnamed;

public final class MeasurementFlags3 implements PersonalizedAdsFlags {
    public static final Flag<Boolean> personalizedAdsSignals;
    public static final Flag<Boolean> personalizedAdsTranslation;

    public final boolean isSignalsEnabled() {
        return ((Boolean) personalizedAdsSignals.get()).booleanValue();
    }

    public final boolean isTranslationEnabled() {
        return ((Boolean) personalizedAdsTranslation.get()).booleanValue();
    }

    static {
        // Both flags are created once at class load in the com.google.android.gms.measurement
        // package context, each with true as its third argument.
        PackageContext packageCtx = new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement"));
        personalizedAdsSignals = Flag.create(packageCtx, "measurement.personalized_ads_signals_collection_enabled", true);
        personalizedAdsTranslation = Flag.create(packageCtx, "measurement.personalized_ads_property_translation_enabled", true);
    }
}
