package unnamed;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A CompoundWrite represents a set of individual writes to paths, merged together and
 * represented as a tree.
 */
public final class CompoundWrite implements Iterable<Map.Entry<TransactionKey, RequestMeta>> {

    public final PathTree<RequestMeta> tree;

    public static final CompoundWrite EMPTY = new CompoundWrite(new PathTree<>(null));

    public CompoundWrite(PathTree<RequestMeta> tree) {
        this.tree = tree;
    }

    /**
     * Each entry becomes a subtree at its key's path. An empty map gives a write over
     * PathTree.EMPTY.
     */
    public static CompoundWrite fromMap(Map<TransactionKey, RequestMeta> values) {
        PathTree tree = PathTree.EMPTY;
        for (Map.Entry<TransactionKey, RequestMeta> entry : values.entrySet()) {
            PathTree t = new PathTree(entry.getValue());
            tree = tree.setTree(entry.getKey(), t);
        }
        return new CompoundWrite(tree);
    }

    /**
     * Applies every stored write onto rootLeafNode, starting at the root path.
     */
    public RequestMeta overwriteRoot(RequestMeta rootLeafNode) {
        return applyWriteTree(TransactionKey.EMPTY, this.tree, rootLeafNode);
    }

    public RequestMeta getRootValue() {
        return tree.value;
    }

    /**
     * True when some write covers path, either at path itself or at an ancestor.
     */
    public boolean hasValue(TransactionKey path) {
        return valueAt(path) != null;
    }

    public CompoundWrite childAt(final TransactionKey path) {
        // An empty path gives EMPTY.
        if (path.isEmpty()) {
            return CompoundWrite.EMPTY;
        } else {
            return new CompoundWrite(this.tree.setTree(path, PathTree.EMPTY));
        }
    }

    /**
     * Two writes are equal when their toMap(true) forms match, keyed by path string.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o != null && o.getClass() == CompoundWrite.class) {
            return ((CompoundWrite) o).toMap(true).equals(this.toMap(true));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((AbstractMap) this.toMap(true)).hashCode();
    }

    public boolean isEmpty() {
        return tree.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<TransactionKey, RequestMeta>> iterator() {
        return tree.iterator();
    }


    @Override
    public String toString() {
        return "CompoundWrite{" + toMap(true).toString() + "}";
    }

    /**
     * Returns a new CompoundWrite with the value at the given path setValue
     *
     * @param path   The path to write at
     * @param node   The value to write
     * @return The new CompoundWrite
     */
    public CompoundWrite addWrite(TransactionKey path, RequestMeta node) {
        // A write at the root replaces all earlier writes.
        if (path.isEmpty()) {
            return new CompoundWrite(new PathTree(node));
        } else {
            // If a write already covers path, the new node is merged into that stored value rather
            // than added as a nested entry.
            TransactionKey rootmost = tree.findRootmostPath(path, TreePredicates.HAS_VALUE);
            if (rootmost != null) {
                TransactionKey relativePath = TransactionKey.getRelative(rootmost, path);
                RequestMeta value = tree.get(rootmost);
                PathKey last = relativePath.getBack();
                if (last != null && last.isPriorityKey() && value.getChild(relativePath.getParent()).isEmpty()) {
                    // A priority write under an empty node changes nothing
                    return this;
                } else {
                    RequestMeta newValue = value.updateChild(relativePath, node);
                    return new CompoundWrite(this.tree.set(rootmost, newValue));
                }
            } else {
                // No write covers path, so the node becomes a new subtree there.
                PathTree subtree = new PathTree(node);
                PathTree newWrite = this.tree.setTree(path, subtree);
                return new CompoundWrite(newWrite);
            }
        }
    }

    /**
     * Returns the part of the nearest covering write found at path, or null when no write covers
     * it.
     */
    public RequestMeta valueAt(TransactionKey path) {
        TransactionKey rootmost = tree.findRootmostPath(path, TreePredicates.HAS_VALUE);
        if (rootmost != null) {
            return tree.get(rootmost).getChild(TransactionKey.getRelative(rootmost, path));
        } else {
            return null;
        }
    }

    /**
     * A value at this level replaces the node at path outright. Otherwise children are applied
     * recursively and a priority child is held until the others are done.
     */
    public final RequestMeta applyWriteTree(TransactionKey path, PathTree<RequestMeta> writeTree, RequestMeta node) {
        if (writeTree.value != null) {
            return node.updateChild(path, writeTree.value);
        } else {
            RequestMeta priorityWrite = null;
            for (Map.Entry<PathKey, PathTree<RequestMeta>> entry : writeTree.children) {
                PathTree<RequestMeta> childTree = entry.getValue();
                PathKey childKey = entry.getKey();
                if (childKey.isPriorityKey()) {
                    priorityWrite = childTree.value;
                } else {
                    node = applyWriteTree(path.child(childKey), childTree, node);
                }
            }
            // Priority completely stored in the tree, add it here for overwrites. If it's still
            // empty, don't do that.
            if (!node.getChild(path).isEmpty() && priorityWrite != null) {
                node = node.updateChild(path.child(PathKey.PRIORITY), priorityWrite);
            }
            return node;
        }
    }

    public CompoundWrite removeWrites(TransactionKey path) {
        // An empty path returns this unchanged.
        if (path.isEmpty()) {
            return this;
        } else {
            // A write covering path wins over any writes stored below it.
            RequestMeta value = valueAt(path);
            if (value != null) {
                return new CompoundWrite(new PathTree(value));
            } else {
                return new CompoundWrite(tree.subtree(path));
            }
        }
    }

    /**
     * Adds every write of the other CompoundWrite below the given path.
     */
    public CompoundWrite merge(TransactionKey path, CompoundWrite other) {
        // Adds other's writes one at a time through addWrite, each at path plus its relative path.
        // They therefore follow the same covering rules as single writes.
        final TransactionKey thisPath = path;
        return (CompoundWrite) other.tree.fold(TransactionKey.EMPTY, new PathTree.TreeVisitor() {
            @Override
            public Object visit(TransactionKey relativePath, Object value, Object accum) {
                RequestMeta node = (RequestMeta) value;
                TransactionKey newPath = thisPath.append(relativePath);
                return ((CompoundWrite) accum).addWrite(newPath, node);
            }
        }, this);
    }

    /**
     * Serializes the writes into a map keyed by path.
     */
    public Map<String, Object> toMap(final boolean onlyLeafNodes) {
        // Keys come from asString() of each path. Values come from toValue(onlyLeafNodes) of the
        // node there.
        final Map<String, Object> result = new HashMap<String, Object>();
        tree.visitAll(new PathTree.TreeVisitor() {
            @Override
            public Object visit(TransactionKey path, Object node, Object accum) {
                result.put(path.asString(), ((RequestMeta) node).toValue(onlyLeafNodes));
                return null;
            }
        });
        return result;
    }


}
