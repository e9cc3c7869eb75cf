package unnamed;

/**
 * Passed by the key's own factory when it builds a ClassKey; it carries nothing.
 */
public final class ClassKeyToken {
}
