package unnamed;

/**
 * CodecException subtype for an invalid codec. It carries only a message.
 */
public final class InvalidCodecException extends ProtocolParseException {
    /**
     * Creates a new {@code InvalidCodecException}.
     *
     * @param message A message giving details of the cause of the exception.
     */
    public InvalidCodecException(String message) {
        super(message);
    }
}
