package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * {@link BaseRequest} bound to the sign-in API with its {@link SignInClient}.
 */
public abstract class BaseRequest2<R extends Result> extends BaseRequest<R, SignInClient> {

  /**
   * @param client the client this request will be associated with
   */
  public BaseRequest2(final Client client) {
    // Every request of this type uses GOOGLE_SIGN_IN_API; only the client varies.
    super(AuthApi.GOOGLE_SIGN_IN_API, client);
  }

  /** Sends the request through the connected client. */
  public abstract void doExecute(ApiDescriptor.ApiClient client) throws RemoteException;

  /** The result of a request that ended with this status. */
  public abstract Result toResult(Status status);
}
