package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a sorted map from a short list of keys.
 */
public final class TreeBuilder {

    /**
     * Each key's value is values.get(translator.translate(key)), null when absent.
     */
    public static <A, B, C> RbTree<A, C> build(List<A> keys, Map<B, C> values,
                                               RbTree.Sentinel.Type translator, Comparator<A> comparator) {
        Map<A, C> entries = new HashMap<>();
        for (A key : keys) {
            entries.put(key, values.get(translator.translate(key)));
        }
        return new RbTree<>(comparator, entries);
    }
}
