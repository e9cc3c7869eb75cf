package unnamed;

/**
 * Ignores the payload's contents and forwards a null onNext to the held callback.
 */
public final class CallbackConsumer implements Consumer<Payload> {

  public final Callbacks.CallbackHolder callback;

  public CallbackConsumer(Callbacks.CallbackHolder callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Payload payload) {
    if (payload == null) {
      // Throwing null raises a NullPointerException for a null payload.
      throw null;
    }
    ((CallbackHandler) callback).onNext(null);
  }
}
