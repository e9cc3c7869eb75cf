package unnamed;

public class MutableData {
    public final DataHolder node;

    public final TransactionKey path;

    /**
     * Wraps node at the empty root path and runs PathValidator on the value found there during
     * construction.
     */
    public MutableData(RequestMeta node) {
        this.node = new DataHolder(node);
        this.path = new TransactionKey("");
        final Object holder = this.node.rootNode.getChild(path).getValue();
        new PathValidator(path).validate(holder);
    }

    /**
     * Equal only when both the wrapped node and the path are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MutableData) {
            MutableData mutableData = (MutableData) o;
            return node.equals(mutableData.node) && path.equals(mutableData.path);
        }
        return false;
    }

    @Override
    public String toString() {
        PathKey key = path.getBack();
        return "MutableData { key = " + (key != null ? key.name : "<none>") + ", value = " + node.rootNode.toValue(true) + " }";
    }
}
