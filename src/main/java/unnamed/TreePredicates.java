package unnamed;

import java.util.function.Predicate;

/**
 * Tests on the values stored in a PathTree.
 */
public final class TreePredicates {
    /**
     * True for any stored value.
     */
    public static final Predicate<Object> HAS_VALUE = value -> value != null;
}
