package unnamed;

/**
 * A web socket failed; the cause tells why.
 */
public class SocketFailure extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the cause keeps the original error.
     */
    public SocketFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
