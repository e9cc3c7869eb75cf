package unnamed;

/**
 * Reflective access to the full protobuf runtime's extension registry, when that runtime is
 * present.
 */
public final class RegistryReflection {

    /**
     * Null when the full runtime is not on the class path.
     */
    public static final Class<?> fullRegistryClass = find("com.google.protobuf.ExtensionRegistry");

    /**
     * Looked up once when the class loads; a missing runtime is an expected state, not an error.
     */
    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Calls the named static no-argument factory of the full registry class. Throws when the
     * class or method is missing or the result is not an ExtensionCatalog.
     */
    public static ExtensionCatalog invoke(String methodName) throws Exception {
        // With a null receiver the method must be static; an exception it throws arrives wrapped
        // in InvocationTargetException.
        return (ExtensionCatalog) fullRegistryClass.getDeclaredMethod(methodName).invoke(null);
    }
}
