package unnamed;

/**
 * Options of the auth proxy API.
 */
public interface AuthProxyOptions extends ApiDescriptor.Options.Optional {
}
