package unnamed;

/**
 * {@link BaseRequest} bound to the sign-in API with {@link Options}.
 */
public abstract class BaseRequest2<R extends Result> extends BaseRequest<R, Options> {

  /**
   * @param client the client this request will be associated with
   */
  public BaseRequest2(final Client client) {
    // Every request of this type uses GOOGLE_SIGN_IN_API; only the client varies.
    super(AuthApi.GOOGLE_SIGN_IN_API, client);
  }

}
