package unnamed;

/**
 * Null checks of the generated setters.
 */
public final class IntrinsicsChecker {

    public static void throwParameterIsNull(String name) {
        // Always throws; name is the parameter put in the message.
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
