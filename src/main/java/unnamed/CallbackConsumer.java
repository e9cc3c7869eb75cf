/*
 * Success listener that throws NullPointerException on a null Payload (via throw null) and
 * otherwise calls onNext(null) on the callback, cast to CallbackHandler.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class CallbackConsumer implements OnSuccessListener<Payload> {

  public final CallbackHolder callback;

  public CallbackConsumer(CallbackHolder callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(Payload payload) {
    if (payload == null) {
      throw null;
    }
    ((CallbackHandler) callback).onNext(null);
  }
}
