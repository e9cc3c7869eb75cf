package unnamed;

/**
 * Name of one child in a tree of data. The priority key sorts before every other name.
 */
public final class PathKey implements Comparable<PathKey> {
    public static final PathKey PRIORITY = new PathKey(".priority");

    public final String name;

    public PathKey(String name) {
        this.name = name;
    }

    public boolean isPriorityKey() {
        return name.equals(PRIORITY.name);
    }

    @Override
    public int compareTo(PathKey other) {
        if (isPriorityKey() != other.isPriorityKey()) {
            return isPriorityKey() ? -1 : 1;
        }
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PathKey && ((PathKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
