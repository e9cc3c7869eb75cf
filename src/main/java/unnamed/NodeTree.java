package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The RequestMeta in use: a leaf holding a plain value, or a node with named children.
 */
public class NodeTree implements RequestMeta {
    public static final NodeTree EMPTY = new NodeTree(null, new TreeMap<PathKey, RequestMeta>());

    public final Object value;
    public final TreeMap<PathKey, RequestMeta> children;

    /**
     * A leaf; a null value gives an empty node.
     */
    public NodeTree(Object value) {
        this(value, new TreeMap<PathKey, RequestMeta>());
    }

    public NodeTree(Object value, TreeMap<PathKey, RequestMeta> children) {
        this.value = value;
        this.children = children;
    }

    @Override
    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    @Override
    public Object getValue() {
        return toValue(false);
    }

    @Override
    public Object toValue(boolean onlyLeafNodes) {
        if (value != null || children.isEmpty()) {
            return value;
        }
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<PathKey, RequestMeta> child : children.entrySet()) {
            if (!(onlyLeafNodes && child.getKey().isPriorityKey())) {
                values.put(child.getKey().name, child.getValue().toValue(onlyLeafNodes));
            }
        }
        return values;
    }

    @Override
    public RequestMeta getChild(TransactionKey path) {
        RequestMeta node = this;
        for (TransactionKey rest = path; !rest.isEmpty(); rest = rest.popFront()) {
            node = node.getChild(rest.getFront());
        }
        return node;
    }

    @Override
    public RequestMeta getChild(PathKey key) {
        RequestMeta child = children.get(key);
        return child == null ? EMPTY : child;
    }

    /**
     * Writing below a leaf replaces the leaf value with children.
     */
    @Override
    public RequestMeta updateChild(TransactionKey path, RequestMeta node) {
        if (path.isEmpty()) {
            return node;
        }
        PathKey front = path.getFront();
        RequestMeta newChild = getChild(front).updateChild(path.popFront(), node);
        TreeMap<PathKey, RequestMeta> newChildren = new TreeMap<>(children);
        if (newChild.isEmpty()) {
            newChildren.remove(front);
        } else {
            newChildren.put(front, newChild);
        }
        return newChildren.isEmpty() ? EMPTY : new NodeTree(null, newChildren);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodeTree && Objects.equals(value, ((NodeTree) o).value)
                && children.equals(((NodeTree) o).children);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value) * 31 + children.hashCode();
    }

    /**
     * Called once for each child of a node.
     */
    public abstract static class ChildVisitor {
        public abstract void visitChild(PathKey name, RequestMeta node);
    }
}
