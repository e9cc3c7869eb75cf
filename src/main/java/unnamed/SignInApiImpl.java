package unnamed;

/**
 * The SignInApi AuthApi hands out.
 */
public final class SignInApiImpl implements SignInApi {
}
