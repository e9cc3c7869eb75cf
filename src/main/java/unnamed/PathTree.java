package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Immutable tree of values keyed by location: a value here (or null) and a subtree per child
 * name. The changing operations return a new tree.
 */
public class PathTree<T> implements Iterable<Map.Entry<TransactionKey, T>> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final PathTree EMPTY = new PathTree(null);

    public final T value;
    public final RbTree<PathKey, PathTree<T>> children;

    public PathTree(T value) {
        this(value, new RbTree<PathKey, PathTree<T>>(Comparator.<PathKey>naturalOrder(), Collections.<PathKey, PathTree<T>>emptyMap()));
    }

    public PathTree(T value, RbTree<PathKey, PathTree<T>> children) {
        this.value = value;
        this.children = children;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    /**
     * The highest location on the way from here to path whose value passes predicate, relative
     * to this tree; null when there is none.
     */
    public TransactionKey findRootmostPath(TransactionKey path, Predicate<? super T> predicate) {
        if (value != null && predicate.test(value)) {
            return TransactionKey.EMPTY;
        }
        if (path.isEmpty()) {
            return null;
        }
        PathTree<T> child = children.get(path.getFront());
        if (child == null) {
            return null;
        }
        TransactionKey found = child.findRootmostPath(path.popFront(), predicate);
        return found == null ? null : TransactionKey.EMPTY.child(path.getFront()).append(found);
    }

    /**
     * Value stored exactly at path, or null.
     */
    public T get(TransactionKey path) {
        return subtree(path).value;
    }

    /**
     * The tree below path; EMPTY when nothing is stored there.
     */
    @SuppressWarnings("unchecked")
    public PathTree<T> subtree(TransactionKey path) {
        if (path.isEmpty()) {
            return this;
        }
        PathTree<T> child = children.get(path.getFront());
        return child == null ? EMPTY : child.subtree(path.popFront());
    }

    public PathTree<T> set(TransactionKey path, T newValue) {
        if (path.isEmpty()) {
            return new PathTree<>(newValue, children);
        }
        return setTree(path, subtree(path).set(TransactionKey.EMPTY, newValue));
    }

    /**
     * Puts tree at path, replacing what was there; an empty tree removes the child.
     */
    @SuppressWarnings("unchecked")
    public PathTree<T> setTree(TransactionKey path, PathTree<T> tree) {
        if (path.isEmpty()) {
            return tree;
        }
        PathKey front = path.getFront();
        PathTree<T> child = children.get(front);
        PathTree<T> newChild = (child == null ? (PathTree<T>) EMPTY : child).setTree(path.popFront(), tree);
        return new PathTree<>(value, newChild.isEmpty() ? children.remove(front) : children.insert(front, newChild));
    }

    /**
     * Calls visitor for every stored value, children before their parent, passing each result on
     * as the next accum; returns the last one.
     */
    public Object fold(TransactionKey start, TreeVisitor visitor, Object accum) {
        for (Map.Entry<PathKey, PathTree<T>> entry : children) {
            accum = entry.getValue().fold(start.child(entry.getKey()), visitor, accum);
        }
        if (value != null) {
            accum = visitor.visit(start, value, accum);
        }
        return accum;
    }

    public void visitAll(TreeVisitor visitor) {
        fold(TransactionKey.EMPTY, visitor, null);
    }

    /**
     * Every stored value with its location, in the order fold visits them.
     */
    @Override
    public Iterator<Map.Entry<TransactionKey, T>> iterator() {
        final List<Map.Entry<TransactionKey, T>> entries = new ArrayList<>();
        visitAll(new TreeVisitor() {
            @Override
            @SuppressWarnings("unchecked")
            public Object visit(TransactionKey path, Object value, Object accum) {
                entries.add(new AbstractMap.SimpleImmutableEntry<>(path, (T) value));
                return null;
            }
        });
        return entries.iterator();
    }

    public interface TreeVisitor {
        Object visit(TransactionKey path, Object value, Object accum);
    }
}
