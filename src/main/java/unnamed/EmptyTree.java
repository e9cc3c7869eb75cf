/*
 * Represents the empty subtree of a red-black tree: queries report that nothing is stored, and
 * operations return either this instance or a new single node.
 */
package unnamed;

import java.util.Comparator;

/**
 * Empty leaf of the tree; structural operations return this same instance.
 */
public class EmptyTree<K, V> implements RedBlackTree<K, V> {

    /**
     * Raw-typed so that one shared instance can serve trees of any key and value types.
     */
    public static final EmptyTree INSTANCE = new EmptyTree<>();

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public RedBlackTree<K, V> insert(K key, V value, Comparator<K> comparator) {
        // Inserting into an empty tree builds a one-entry ValueNode; no comparison is needed.
        return new ValueNode<>(key, value);

    }

    @Override
    public RedBlackTree<K, V> remove(K key, Comparator<K> comparator) {
        return this;
    }

    @Override
    public RedBlackTree<K, V> copy() {
        return this;
    }

    @Override
    public K getKey() {
        return null;
    }

    @Override
    public V getValue() {
        return null;
    }

    @Override
    public RedBlackTree<K, V> getLeft() {
        // Returning this rather than null lets callers walk children without null checks.
        return this;
    }

    @Override
    public RedBlackTree<K, V> getRight() {
        return this;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean isRed() {
        // Empty leaves count as black, as red-black balancing expects.
        return false;
    }

    @Override
    public void inOrder(Visitor<K, V> visitor) {
    }

    @Override
    public RedBlackTree<K, V> newNode(K key, V value, Color color, RedBlackTree<K, V> left,
                                      RedBlackTree<K, V> right) {
        return this;
    }
}
