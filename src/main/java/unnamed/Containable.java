/*
 * Contract for objects that expose a parent protobuf message and report whether they are empty.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public interface Containable {
    public MessageLite getParent();

    public boolean isEmpty();
}
