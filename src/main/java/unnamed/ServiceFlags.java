package unnamed;

/**
 * Type of the value its provider hands out; nothing is read from it here.
 */
public interface ServiceFlags {
}
