package unnamed;

/**
 * Error a transaction ended with: a code (-1 when the data it ran on was stale) and the
 * server's message.
 */
public final class TransactionResult {
    public static final int DATA_STALE = -1;

    public final int code;
    public final String message;

    public TransactionResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "TransactionResult{code=" + code + ", message=" + message + "}";
    }
}
