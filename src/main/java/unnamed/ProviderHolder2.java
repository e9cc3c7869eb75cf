package unnamed;

/**
 * Same memoized fixed-supplier pattern as ProviderHolder, sharing one SecondaryConfigImpl for
 * every get.
 */
public final class ProviderHolder2 implements ValueSupplier {

    public static ProviderHolder2 instance = new ProviderHolder2();

    public final ValueSupplier<SecondaryConfig> providerProvider;

    public ProviderHolder2() {
        SecondaryConfigImpl c = new SecondaryConfigImpl();
        FixedSupplier supplier = new FixedSupplier<>(c);
        this.providerProvider = StringUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        return providerProvider.get();
    }
}
