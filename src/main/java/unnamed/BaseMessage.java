package unnamed;

public abstract class BaseMessage<MessageType extends MessageBase>
        implements MessageParser<MessageType> {

    static {
        // Calling into ExtensionCatalog forces it to initialize whenever a message parser class
        // loads.
        ExtensionCatalog.getEmptyRegistry();
    }
}
