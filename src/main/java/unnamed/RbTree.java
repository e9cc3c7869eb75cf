package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Immutable map kept in key order; insert and remove return a new map.
 */
public class RbTree<K, V> implements Iterable<Map.Entry<K, V>> {
    public final Comparator<K> comparator;
    private final TreeMap<K, V> entries;

    public RbTree(Comparator<K> comparator, Map<K, V> entries) {
        this.comparator = comparator;
        this.entries = new TreeMap<>(comparator);
        this.entries.putAll(entries);
    }

    public V get(K key) {
        return entries.get(key);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public RbTree<K, V> insert(K key, V value) {
        RbTree<K, V> copy = new RbTree<>(comparator, entries);
        copy.entries.put(key, value);
        return copy;
    }

    public RbTree<K, V> remove(K key) {
        if (!entries.containsKey(key)) {
            return this;
        }
        RbTree<K, V> copy = new RbTree<>(comparator, entries);
        copy.entries.remove(key);
        return copy;
    }

    /**
     * Entries in key order; the iterator cannot remove.
     */
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return Collections.unmodifiableMap(entries).entrySet().iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RbTree && entries.equals(((RbTree<?, ?>) o).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    /**
     * How the builders find each key's value in the values map.
     */
    public static final class Sentinel {
        /**
         * Maps a key to the key its value is stored under.
         */
        public interface Type {
            Object translate(Object key);
        }

        /**
         * Each value is stored under its own key.
         */
        public static final Type EMPTY = key -> key;
    }
}
