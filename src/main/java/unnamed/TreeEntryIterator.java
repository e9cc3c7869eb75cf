/*
 * Walks a red-black tree in key order, ascending or descending, starting at a start key. Instead
 * of recursing, it keeps only the nodes still to visit on a stack. Entries come back as new
 * key-value pairs, and removal is unsupported.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class TreeEntryIterator<K, V> implements Iterator<Map.Entry<K, V>>
{
    public final ArrayDeque<ValueNode<K, V>> stack = new ArrayDeque<ValueNode<K, V>>();
    public final boolean ascending;

    public TreeEntryIterator(RedBlackTree<K, V> root, K startKey, Comparator<K> cmp, boolean ascending)
    {
        this.ascending = ascending;

        // Descends toward startKey, pushing each node at or after it in iteration order and
        // skipping nodes before it. A null startKey pushes the whole leftmost path, or the
        // rightmost path when descending.
        while (!root.isEmpty())
        {
            int cmpResult;

            if (startKey != null)
            {
                if (ascending)
                    cmpResult = cmp.compare(root.getKey(), startKey);
                else
                    cmpResult = cmp.compare(startKey, root.getKey());
            }
            else
                cmpResult = 1;

            // This node comes before startKey, so the node and its near subtree are skipped.
            if (cmpResult < 0)
            {
                root = ascending ? root.getRight() : root.getLeft();
                continue;
            }

            if (cmpResult == 0)
            {
                stack.push((ValueNode) root);
                break;
            }

            stack.push((ValueNode) root);
            root = ascending ? root.getLeft() : root.getRight();
        }
    }

    public boolean hasNext()
    {
        return stack.size() > 0;
    }

    public Map.Entry<K, V> next()
    {
        try
        {
            // Example with keys 1-7 rooted at 4, ascending from 3: the constructor leaves 3 on top
            // of 4. Popping 3 adds nothing; popping 4 pushes 6 and then 5.
            ValueNode<K, V> entryNode = stack.pop();
            Map.Entry<K, V> entry = new AbstractMap.SimpleEntry<K, V>(entryNode.key, entryNode.value);

            RedBlackTree<K, V> connect;

            // Search for nodes in the left or right branch
            if (ascending)
            {
                // Pushes the left spine of the right subtree, so the smallest remaining key ends
                // up on top for the next call.
                connect = entryNode.right;
                while (!connect.isEmpty())
                {
                    stack.push((ValueNode<K, V>) connect);
                    connect = connect.getLeft();
                }
            }
            else
            {
                connect = entryNode.left;
                while (!connect.isEmpty())
                {
                    stack.push((ValueNode<K, V>) connect);
                    connect = connect.getRight();
                }
            }

            return entry;
        }

        catch (EmptyStackException e)
        {
            throw new NoSuchElementException();
        }
    }

    public void remove()
    {
        throw new UnsupportedOperationException("remove called on immutable collection");
    }
}
