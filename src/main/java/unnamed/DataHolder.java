package unnamed;

/**
 * Holds the root node of a piece of data being changed.
 */
public final class DataHolder {
    public final RequestMeta rootNode;

    public DataHolder(RequestMeta rootNode) {
        this.rootNode = rootNode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataHolder && rootNode.equals(((DataHolder) o).rootNode);
    }

    @Override
    public int hashCode() {
        return rootNode.hashCode();
    }
}
