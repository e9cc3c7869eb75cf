package unnamed;

/**
 * Default settings handed out by DefaultsSupplier; one shared instance.
 */
public final class Defaults {
    /**
     * Shared instance; the class has no fields of its own.
     */
    public static final Defaults INSTANCE = new Defaults();
}
