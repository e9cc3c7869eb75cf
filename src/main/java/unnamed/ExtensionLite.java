/*
 * Empty generic type parameterized by a containing message class and a value type.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public class ExtensionLite<ContainingType extends MessageLite, Type> {
}
