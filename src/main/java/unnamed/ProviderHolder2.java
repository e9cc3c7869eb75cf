/*
 * Supplies a SecondaryConfig through the static instance. get delegates to a provider that
 * StringUtils.memoize builds around an InstanceProvider holding one SecondaryConfigImpl made at
 * construction.
 */
package unnamed;

public final class ProviderHolder2 implements Provider {

    public static ProviderHolder2 instance = new ProviderHolder2();

    public final Provider<SecondaryConfig> providerProvider;

    public ProviderHolder2() {
        SecondaryConfigImpl c = new SecondaryConfigImpl();
        InstanceProvider supplier = new InstanceProvider<>(c);
        this.providerProvider = StringUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        return providerProvider.get();
    }
}
