package unnamed;

/**
 * A named flag of a package's flag store: get() reads the stored value each time and falls back
 * to the default when none is stored.
 */
public final class Flag<T> {
    public final PackageContext context;
    public final String name;
    public final T defaultValue;

    /**
     * Private so flags come from create, which limits T to Boolean or Long.
     */
    private Flag(PackageContext context, String name, T defaultValue) {
        this.context = context;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static Flag<Boolean> create(PackageContext context, String name, boolean defaultValue) {
        return new Flag<>(context, name, defaultValue);
    }

    public static Flag<Long> create(PackageContext context, String name, long defaultValue) {
        return new Flag<>(context, name, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        String stored = context.read(name);
        if (stored == null) {
            return defaultValue;
        }
        // The default's type picks the parse: "true" gives Boolean.TRUE, "42" gives 42L; a
        // non-number Long flag throws NumberFormatException.
        return (T) (defaultValue instanceof Boolean ? Boolean.valueOf(stored) : Long.valueOf(stored));
    }
}
