package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sorted maps built through a red-black tree, for long key lists.
 */
public final class RedBlackTreeMap {

    public static final class LargeTreeBuilder {

        /**
         * Each key's value is values.get(translator.translate(key)), null when absent. The keys
         * are inserted into a red-black tree and read back in order.
         */
        @SuppressWarnings("unchecked")
        public static <A, B, C> RbTree<A, C> buildFromKeys(List<A> keys, Map<B, C> values,
                                                           RbTree.Sentinel.Type translator, Comparator<A> comparator) {
            RedBlackTree<A, C> root = EmptyTree.INSTANCE;
            for (A key : keys) {
                root = root.insert(key, values.get(translator.translate(key)), comparator);
            }
            final Map<A, C> entries = new HashMap<>();
            root.inOrder(new RedBlackTree.Visitor<A, C>() {
                @Override
                public void visit(A key, C value) {
                    entries.put(key, value);
                }
            });
            return new RbTree<>(comparator, entries);
        }
    }
}
