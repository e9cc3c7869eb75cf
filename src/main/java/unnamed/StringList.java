package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

/**
 * Read-only view of a list of strings; AbstractList rejects every change.
 */
public final class StringList extends AbstractList<String> {

    /**
     * Not copied, so changes made to list through other references show through this view.
     */
    public final List<String> list;

    public StringList(List<String> list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public ListIterator<String> listIterator(int index) {
        return new StringListIterator(this, index);
    }
}
