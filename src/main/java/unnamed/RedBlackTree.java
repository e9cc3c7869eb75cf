/*
 * Insert and remove take the comparator on every call and return a tree, so a node keeps no
 * ordering of its own. inOrder walks entries through a Visitor, and newNode builds a node with the
 * given color and children.
 */
package unnamed;

import java.util.Comparator;

/**
 * A node of a red-black tree whose keys are ordered by a comparator.
 */
public interface RedBlackTree<K, V> {

  enum Color { RED, BLACK }

  public RedBlackTree<K, V> copy();
  public RedBlackTree<K,V> insert(K key, V value, Comparator<K> comparator);
  public RedBlackTree<K,V> remove(K key, Comparator<K> comparator);
  public boolean isEmpty();
  public int size();
  public K getKey();
  public V getValue();
  public RedBlackTree<K,V> getLeft();
  public RedBlackTree<K,V> getRight();
  public void inOrder(Visitor<K,V> visitor);
  public boolean isRed();
  public RedBlackTree<K,V> newNode(final K key, final V value, final Color color, final RedBlackTree<K, V> left, final RedBlackTree<K, V> right);

  abstract class Visitor<K ,V>  {
    public abstract void visit(K k, V v);
  }

}
