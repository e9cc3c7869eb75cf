package unnamed;

import java.util.Arrays;

/**
 * Location in a tree of data: the child names from the root down, written "/a/b". Immutable.
 */
public final class TransactionKey {
    public static final TransactionKey EMPTY = new TransactionKey("");

    private final PathKey[] pieces;

    /**
     * Empty segments are skipped, so "", "/" and "//" are all the root.
     */
    public TransactionKey(String path) {
        String[] parts = path.split("/");
        int count = 0;
        PathKey[] keys = new PathKey[parts.length];
        for (String part : parts) {
            if (!part.isEmpty()) {
                keys[count++] = new PathKey(part);
            }
        }
        this.pieces = Arrays.copyOf(keys, count);
    }

    private TransactionKey(PathKey[] pieces) {
        this.pieces = pieces;
    }

    /**
     * The part of to below from; throws when from is not at or above to.
     */
    public static TransactionKey getRelative(TransactionKey from, TransactionKey to) {
        if (!from.contains(to)) {
            throw new IllegalArgumentException("Path " + from + " is not a parent of " + to);
        }
        return new TransactionKey(Arrays.copyOfRange(to.pieces, from.pieces.length, to.pieces.length));
    }

    /**
     * True when other is this location or below it.
     */
    public boolean contains(TransactionKey other) {
        if (pieces.length > other.pieces.length) {
            return false;
        }
        for (int i = 0; i < pieces.length; i++) {
            if (!pieces[i].equals(other.pieces[i])) {
                return false;
            }
        }
        return true;
    }

    public TransactionKey append(TransactionKey other) {
        PathKey[] joined = Arrays.copyOf(pieces, pieces.length + other.pieces.length);
        System.arraycopy(other.pieces, 0, joined, pieces.length, other.pieces.length);
        return new TransactionKey(joined);
    }

    public TransactionKey child(PathKey key) {
        PathKey[] joined = Arrays.copyOf(pieces, pieces.length + 1);
        joined[pieces.length] = key;
        return new TransactionKey(joined);
    }

    /**
     * First name below the root, or null for the root.
     */
    public PathKey getFront() {
        return isEmpty() ? null : pieces[0];
    }

    /**
     * The location without its first name; the root stays the root.
     */
    public TransactionKey popFront() {
        return isEmpty() ? this : new TransactionKey(Arrays.copyOfRange(pieces, 1, pieces.length));
    }

    /**
     * Last name, or null for the root.
     */
    public PathKey getBack() {
        return isEmpty() ? null : pieces[pieces.length - 1];
    }

    /**
     * Null for the root.
     */
    public TransactionKey getParent() {
        return isEmpty() ? null : new TransactionKey(Arrays.copyOf(pieces, pieces.length - 1));
    }

    public boolean isEmpty() {
        return pieces.length == 0;
    }

    public String asString() {
        if (isEmpty()) {
            return "/";
        }
        StringBuilder path = new StringBuilder();
        for (PathKey piece : pieces) {
            path.append('/').append(piece.name);
        }
        return path.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransactionKey && Arrays.equals(pieces, ((TransactionKey) o).pieces);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(pieces);
    }

    @Override
    public String toString() {
        return asString();
    }
}
