package unnamed;

/**
 * Empty settings type with nothing to configure.
 */
public final class ProviderMarker implements ApiSpec.Settings.NoSettings {
}
