/*
 * Passes a tapped list row to the dialog's selection listener as an SmcStbItem together with its
 * position, then closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchTextListener fragment;

    public DialogItemClickListener(SearchTextListener searchTextListener) {
        this.fragment = searchTextListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        SearchTextListener searchTextListener = this.fragment;
        searchTextListener.listener.onItemSelected((SmcStbItem) searchTextListener.listAdapter.items.get(i), i);
        // Dismissed only after the listener has run, so the listener runs while the dialog is
        // still open.
        fragment.getDialog().dismiss();
    }
}
