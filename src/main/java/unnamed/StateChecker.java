/*
 * Declares two boolean checks an implementer answers: whether it is valid and whether it is
 * active.
 */
package unnamed;

public interface StateChecker {
    boolean isValid();

    boolean isActive();
}
