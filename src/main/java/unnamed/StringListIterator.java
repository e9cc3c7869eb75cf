/*
 * Read-only ListIterator over a StringList's list, starting at a given index. Navigation calls
 * delegate to owner.list's own iterator. add, set and remove each throw
 * UnsupportedOperationException, so the list cannot be changed through this iterator.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator<String> {

	public final int startIndex;
	
    public ListIterator<String> iterator;
    
    public final StringList owner;

    public StringListIterator(StringList owner, int index) {
        super();
        
        this.owner = owner;
        
        startIndex = index;
        // The index follows List.listIterator and must be between 0 and the list's size; for
        // example, index 2 on a three-item list makes next return the third item.
        iterator = owner.list.listIterator(startIndex);
    }

    public final void add(String object) {
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return iterator.hasNext();
    }

    public final boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    public final String next() {
        return iterator.next();
    }

    public final int nextIndex() {
        return iterator.nextIndex();
    }

    public final String previous() {
        return iterator.previous();
    }

    public final int previousIndex() {
        return iterator.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }


    public final void set(String object) {
        throw new UnsupportedOperationException();
    }

}
