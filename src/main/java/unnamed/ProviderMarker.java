package unnamed;

/**
 * Empty settings type with nothing to configure.
 */
public final class ProviderMarker implements ApiDescriptor.Options.NoOptions {
}
