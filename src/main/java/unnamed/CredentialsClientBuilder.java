package unnamed;

/**
 * Builder of the credentials API's client.
 */
public final class CredentialsClientBuilder implements ApiDescriptor.ClientBuilder<CredentialsClient, AuthApi.CredentialsOptions> {
}
