package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A sorted set based on a SortedMap
 */
public class SortedKeySet<T> implements Iterable<T> {

    public final RbTree<T, Void> tree;

    /**
     * Lists under 25 keys go through TreeBuilder and larger ones through LargeTreeBuilder. Both
     * start from an empty map and the EMPTY sentinel, ordered by comparator.
     */
    public SortedKeySet(List<T> values, Comparator<T> comparator) {
        Map<T, Void> emptyTree = Collections.emptyMap();
        RbTree.Sentinel.Type emptyType = RbTree.Sentinel.EMPTY;
        if (values.size() < 25) {
            this.tree = TreeBuilder.build(values, emptyTree, emptyType, comparator);
        } else {
            this.tree = RedBlackTreeMap.LargeTreeBuilder.buildFromKeys(values, emptyTree, emptyType, comparator);
        }
    }

    /**
     * Sets are equal when their trees are equal, whatever the element type. hashCode uses the same
     * tree, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SortedKeySet)) {
            return false;
        }
        SortedKeySet that = (SortedKeySet) o;
        return tree.equals(that.tree);
    }

    @Override
    public int hashCode() {
        return tree.hashCode();
    }


    @Override
    public Iterator<T> iterator() {
        return new KeyIterator<>(tree.iterator());
    }

    /**
     * Exposes only the keys of the tree's entries, since values are always Void. remove() passes
     * straight to the tree iterator.
     */
    public static class KeyIterator<T> implements Iterator<T> {
        public final Iterator<Map.Entry<T, Void>> keyIterator;

        public KeyIterator(Iterator<Map.Entry<T, Void>> keyIterator) {
            this.keyIterator = keyIterator;
        }

        @Override
        public boolean hasNext() {
            return keyIterator.hasNext();
        }

        @Override
        public T next() {
            return keyIterator.next().getKey();
        }

        @Override
        public void remove() {
            keyIterator.remove();
        }
    }
}
