/*
 * Registry of protobuf generated extensions keyed by the identity of an object plus a field
 * number. Instances come three ways: a loaded one via RegistryLoader, one shared immutable empty
 * instance, and a generated registry resolved once and cached in a volatile field. The reflective
 * hooks in RegistryReflection are tried first when its registry class is present, and a failure
 * there falls back to local instances.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionCatalog {

    /**
     * Construct a new, empty instance.
     */
    public ExtensionCatalog() {
        // Mutable backing map; the boolean constructor below instead uses an immutable empty map,
        // where any put throws UnsupportedOperationException.
        this.extensionsByKey = new HashMap<>();
    }

    public static ExtensionCatalog getInstance() {
        return RegistryLoader.load(ExtensionCatalog.class);
    }

    public static final ExtensionCatalog emptyInstance;

    /**
     * Get the unmodifiable singleton empty instance.
     */
    public static ExtensionCatalog getEmptyRegistry() {
        if (RegistryReflection.fullRegistryClass != null) {
            try {
                return RegistryReflection.invoke("getEmptyRegistry");
            } catch (Exception e) {
                // fall back to the local empty instance
            }
        }
        return emptyInstance;
    }

    public static volatile ExtensionCatalog globalInstance;

    /**
     * Returns the shared registry, resolving it once: the generated one if available,
     * otherwise a loaded instance, otherwise the empty one.
     */
    public static ExtensionCatalog getGeneratedRegistry() {
        // Double-checked locking: the volatile field is read once outside the lock and checked
        // again inside, and after the first resolution later calls return without locking.
        ExtensionCatalog result = globalInstance;
        if (result == null) {
            synchronized (ExtensionCatalog.class) {
                result = globalInstance;
                if (result == null) {
                    if (RegistryReflection.fullRegistryClass != null) {
                        try {
                            result = RegistryReflection.invoke("loadGeneratedRegistry");
                        } catch (Exception e) {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                    // Falls back in order: reflective load, RegistryLoader, then the empty
                    // registry, whose result is cached as is.
                    if (result == null) {
                        result = getInstance();
                    }
                    if (result == null) {
                        result = getEmptyRegistry();
                    }
                    globalInstance = result;
                }
            }
        }
        return result;
    }
    public final Map<ObjectIntKey, GeneratedMessageLite.GeneratedExtension<?, ?>> extensionsByKey;

    /**
     * Construct a new, empty instance.
     *
     * @param ignored flag to allow disambiguation of constructor signatures
     */
    public ExtensionCatalog(boolean ignored) {
        this.extensionsByKey = Collections.emptyMap();
    }

    public static final class ObjectIntKey {
        public final Object objectRef;
        public final int fieldNumber;

        public ObjectIntKey(Object objectRef, int fieldNumber) {
            this.objectRef = objectRef;
            this.fieldNumber = fieldNumber;
        }

        @Override
        public final boolean equals(Object o) {
            if(!(o instanceof ObjectIntKey)) return false;
            ObjectIntKey other = (ObjectIntKey) o;
            // Compares the object by reference, so two equal but distinct objects with the same
            // field number are different keys.
            return this.objectRef == other.objectRef && this.fieldNumber == other.fieldNumber;
        }

        @Override
        public final int hashCode() {
            // Identity-based to match equals: an identity hash of 2 with field 5 gives 2 * 65535 +
            // 5 = 131075; larger products wrap around in int.
            return System.identityHashCode(objectRef) * 65535 + fieldNumber;
        }
    }

    static {
        try {
            Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException e) {
            // the class is optional
        }
        emptyInstance = new ExtensionCatalog(true);
    }
}
