package unnamed;

/**
 * A node of data: a leaf value, or named children. Nodes are immutable; updates return new nodes.
 */
public interface RequestMeta {

    boolean isEmpty();

    /**
     * The leaf value, or the children as a map of plain values; null when empty.
     */
    Object getValue();

    /**
     * Like getValue; with onlyLeafNodes the priority children are left out.
     */
    Object toValue(boolean onlyLeafNodes);

    /**
     * The node at path below this one; an empty node when there is none.
     */
    RequestMeta getChild(TransactionKey path);

    RequestMeta getChild(PathKey key);

    /**
     * This node with node put at path; an empty node removes what was there.
     */
    RequestMeta updateChild(TransactionKey path, RequestMeta node);
}
