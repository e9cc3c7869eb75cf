/*
 * Abstract protobuf Parser base whose class loading first touches the empty ExtensionCatalog.
 */
package unnamed;

import com.google.protobuf.Parser;

public abstract class BaseMessage<MessageType extends MessageBase>
        implements Parser<MessageType> {

    static {
        ExtensionCatalog.getEmptyRegistry();
    }
}
