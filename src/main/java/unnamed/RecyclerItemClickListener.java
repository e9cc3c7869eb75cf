/*
 * Label click handler that deselects the clicked label in the fragment's adapter and redraws the
 * list.
 */
package unnamed;

import android.view.View;

import in.scv.lite.RecyclerViewFragment;
import in.scv.lite.autoLabel.AutoLabelUI;

public class RecyclerItemClickListener implements AutoLabelUI.OnItemClickListener {

    public final RecyclerViewFragment fragment;

    public RecyclerItemClickListener(RecyclerViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        LabelAdapter adapter = fragment.adapter;
        if (adapter == null) {
            throw null;
        }

        // Position -1 marks no valid item, so it is ignored before the list is indexed.
        if (position == -1) return;

        adapter.items.get(position).selected = false;
        // notifyDataSetChanged redraws every row, not just the one that changed.
        adapter.notifyDataSetChanged();
    }
}
