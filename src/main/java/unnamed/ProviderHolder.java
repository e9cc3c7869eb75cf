/*
 * Supplies a FeatureConfig through the static instance. get delegates to a provider that
 * StringUtils.memoize builds around an InstanceProvider holding one FeatureConfigImpl.
 */
package unnamed;

public final class ProviderHolder implements Provider {

    public static ProviderHolder instance = new ProviderHolder();

    public final Provider<FeatureConfig> providerProvider;

    public ProviderHolder() {
        FeatureConfigImpl c = new FeatureConfigImpl();
        InstanceProvider supplier = new InstanceProvider<>(c);
        this.providerProvider = StringUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        return providerProvider.get();
    }
}
