/*
 * Stateless Provider whose shared INSTANCE returns ProviderConstants.DEFAULT on every get.
 */
package unnamed;

public final class ConstantProvider implements Provider {

    public static final ConstantProvider INSTANCE = new ConstantProvider();

    @Override
    public Object get() {
        return ProviderConstants.DEFAULT;
    }
}
