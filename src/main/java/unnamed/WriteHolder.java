package unnamed;

/**
 * Collects writes while a tree is visited.
 */
public final class WriteHolder {
    public CompoundWrite value;

    public WriteHolder(CompoundWrite value) {
        this.value = value;
    }
}
