package unnamed;

import java.util.AbstractList;

/**
 * List that cannot change once built; AbstractList already rejects add, set and remove.
 * Subclasses hold the elements.
 */
public abstract class ImmutableList<E> extends AbstractList<E> {

    /**
     * Copies the elements into dst starting at dstOff and returns the index just past them.
     */
    public abstract int copyInto(Object[] dst, int dstOff);

    /**
     * True when the list is a view over part of a larger backing array.
     */
    public abstract boolean isPartialView();
}
