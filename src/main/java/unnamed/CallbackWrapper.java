package unnamed;

/**
 * What a transaction's callback receives: where the data is and the data itself.
 */
public final class CallbackWrapper {
    public final ReplyChannel reference;
    public final ResultHandler result;

    public CallbackWrapper(ReplyChannel reference, ResultHandler result) {
        this.reference = reference;
        this.result = result;
    }
}
