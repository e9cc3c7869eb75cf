/*
 * Immutable list backed by an array plus a separate size, so only the first size slots count as
 * elements.
 */
package unnamed;

import com.google.common.base.Preconditions;

public class RegularImmutableList<E> extends ImmutableList<E> {
	/**
	 * Shared empty instance with a zero-length array.
	 */
	public static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);

	public final transient Object[] elements;
	public final transient int size;

	public RegularImmutableList(Object[] elements, int size)
	{
		this.elements = elements;
		this.size = size;
	}

	@Override
	public int copyInto(Object[] dst, int dstOff)
	{
		// Copies the elements into dst at dstOff and returns the index just past them; for
		// example, 3 elements at offset 2 return 5.
		System.arraycopy(elements, 0, dst, dstOff, size);
		return dstOff + size;
	}

	@Override
	@SuppressWarnings("unchecked")
	public E get(int index)
	{
		// Checks the index against size, not against the array length, so slots past size are
		// never returned.
		Preconditions.checkElementIndex(index, size);
		return (E) elements[index];
	}

	@Override
	public int size()
	{
		return size;
	}

	@Override
	public boolean isPartialView()
	{
		return false;
	}
}
