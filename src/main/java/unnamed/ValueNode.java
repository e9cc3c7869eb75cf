/*
 * Immutable node of a left-leaning red-black tree ordered by a Comparator. Insert goes down by
 * comparison and rebuilds each node on the path. On the way back up, fixUp rebalances each of
 * those nodes with rotations and a colour flip. Remove instead builds a whole new tree from the
 * remaining entries. A key that compares equal replaces the entry, so each key appears once.
 */
package unnamed;

import java.util.Comparator;

/**
 * Non-empty node of a left-leaning red-black tree. Nodes never change; insert and remove build
 * new nodes along the way.
 */
public final class ValueNode<K, V> implements RedBlackTree<K, V> {
    public final K key;
    public final V value;
    public final Color color;
    public final RedBlackTree<K, V> left;
    public final RedBlackTree<K, V> right;

    /**
     * A new red leaf.
     */
    @SuppressWarnings("unchecked")
    public ValueNode(K key, V value) {
        this(key, value, Color.RED, EmptyTree.INSTANCE, EmptyTree.INSTANCE);
    }

    public ValueNode(K key, V value, Color color, RedBlackTree<K, V> left, RedBlackTree<K, V> right) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.left = left;
        this.right = right;
    }

    /**
     * Nodes are immutable, so a node is its own copy.
     */
    @Override
    public RedBlackTree<K, V> copy() {
        return this;
    }

    @Override
    public RedBlackTree<K, V> insert(K key, V value, Comparator<K> comparator) {
        // A key that compares equal is the same entry: the new key and value take its place, and
        // its colour and children stay.
        int cmp = comparator.compare(key, this.key);
        ValueNode<K, V> node;
        if (cmp < 0) {
            node = with(left.insert(key, value, comparator), right);
        } else if (cmp == 0) {
            node = new ValueNode<>(key, value, color, left, right);
        } else {
            node = with(left, right.insert(key, value, comparator));
        }
        // Rebalancing runs at every node on the path back up, because the rebuilt child may now
        // lean right with a red link or start two reds in a row.
        return node.fixUp();
    }

    /**
     * Rebuilds the tree from every other entry, which keeps it balanced.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RedBlackTree<K, V> remove(final K key, final Comparator<K> comparator) {
        // A one-slot array lets the visitor replace the growing tree, since the anonymous class
        // can only capture effectively final locals.
        final RedBlackTree<K, V>[] rest = new RedBlackTree[] {EmptyTree.INSTANCE};
        inOrder(new Visitor<K, V>() {
            @Override
            public void visit(K k, V v) {
                // Every entry except the matching one is inserted again in key order. When no key
                // matches, the result holds all the entries again, built from new nodes.
                if (comparator.compare(k, key) != 0) {
                    rest[0] = rest[0].insert(k, v, comparator);
                }
            }
        });
        return rest[0];
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int size() {
        // Counted by walking both subtrees, so each call visits every node below this one.
        return left.size() + 1 + right.size();
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public RedBlackTree<K, V> getLeft() {
        return left;
    }

    @Override
    public RedBlackTree<K, V> getRight() {
        return right;
    }

    @Override
    public void inOrder(Visitor<K, V> visitor) {
        left.inOrder(visitor);
        visitor.visit(key, value);
        right.inOrder(visitor);
    }

    @Override
    public boolean isRed() {
        return color == Color.RED;
    }

    /**
     * A null argument keeps this node's own value for it.
     */
    @Override
    public RedBlackTree<K, V> newNode(K key, V value, Color color, RedBlackTree<K, V> left, RedBlackTree<K, V> right) {
        // Because null means "keep", this method cannot set any field to null.
        return new ValueNode<>(key == null ? this.key : key, value == null ? this.value : value,
                color == null ? this.color : color, left == null ? this.left : left, right == null ? this.right : right);
    }

    private ValueNode<K, V> with(RedBlackTree<K, V> newLeft, RedBlackTree<K, V> newRight) {
        return new ValueNode<>(key, value, color, newLeft, newRight);
    }

    /**
     * Restores the left-leaning shape after an insert below this node.
     */
    private ValueNode<K, V> fixUp() {
        ValueNode<K, V> node = this;
        // Example: node 2 has a red left child 1, and 3 is inserted to its right. No rotation
        // applies, both children are then red, so the third step makes 1 and 3 black and flips 2's
        // colour.
        if (node.right.isRed() && !node.left.isRed()) {
            node = node.rotateLeft();
        }
        if (node.left.isRed() && node.left.getLeft().isRed()) {
            node = node.rotateRight();
        }
        if (node.left.isRed() && node.right.isRed()) {
            // flip(Color.RED) is black, so both children turn black while this node's own colour
            // inverts, moving the red link up one level.
            node = new ValueNode<>(node.key, node.value, flip(node.color),
                    node.left.newNode(null, null, flip(Color.RED), null, null),
                    node.right.newNode(null, null, flip(Color.RED), null, null));
        }
        return node;
    }

    private ValueNode<K, V> rotateLeft() {
        // The cast holds only when right is a ValueNode; fixUp calls this only after right.isRed()
        // returned true.
        ValueNode<K, V> r = (ValueNode<K, V>) right;
        return new ValueNode<>(r.key, r.value, color, new ValueNode<>(key, value, Color.RED, left, r.left), r.right);
    }

    private ValueNode<K, V> rotateRight() {
        // The cast holds only when left is a ValueNode; fixUp calls this only after left.isRed()
        // returned true.
        ValueNode<K, V> l = (ValueNode<K, V>) left;
        return new ValueNode<>(l.key, l.value, color, l.left, new ValueNode<>(key, value, Color.RED, l.right, right));
    }

    private static Color flip(Color color) {
        return color == Color.RED ? Color.BLACK : Color.RED;
    }
}
