package unnamed;

/**
 * Exposes one shared FeatureConfigImpl through a memoized fixed supplier, so every get returns the
 * same instance.
 */
public final class ProviderHolder implements ValueSupplier {

    public static ProviderHolder instance = new ProviderHolder();

    public final ValueSupplier<FeatureConfig> providerProvider;

    public ProviderHolder() {
        FeatureConfigImpl c = new FeatureConfigImpl();
        FixedSupplier supplier = new FixedSupplier<>(c);
        this.providerProvider = StringUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        return providerProvider.get();
    }
}
