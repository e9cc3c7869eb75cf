package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Rows of smartcards or boxes in a spinner; each row shows the item's text in the given text view
 * of the given row layout.
 */
public class SpinnerAdapter extends ArrayAdapter<SmcStbItem> {
    public final List<SmcStbItem> items;

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<SmcStbItem> items, int mode) {
        // Each row shows the item's toString(), its text, in textViewResourceId.
        super(context, resource, textViewResourceId, items);
        this.items = items;
    }
}
