package unnamed;

/**
 * The CredentialsApi AuthApi hands out.
 */
public final class CredentialsApiImpl implements CredentialsApi {
}
