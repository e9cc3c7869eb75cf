package unnamed;

import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

/**
 * Finds an implementation of a registry type that the application offers through ServiceLoader.
 */
public final class RegistryLoader {

    /**
     * Returns the first implementation offered for type, or null when none is offered or it
     * cannot be loaded.
     */
    public static <T> T load(Class<T> type) {
        try {
            // Searched with the type's own class loader; only the first offering is taken, and the
            // rest are never instantiated.
            for (T found : ServiceLoader.load(type, type.getClassLoader())) {
                return found;
            }
        } catch (ServiceConfigurationError e) {
            // a broken service entry counts as none offered
        }
        return null;
    }
}
