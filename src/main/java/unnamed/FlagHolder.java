/*
 * Immutable holder for one boolean value fixed at construction.
 */
package unnamed;

public class FlagHolder {
    public final boolean value;

    public FlagHolder(boolean value) {
        this.value = value;
    }
}
