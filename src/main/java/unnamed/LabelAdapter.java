/*
 * Shows each label as a row with a check mark taken from its selected flag. A tap never changes
 * the flag here; it only hands the row's current index to the fragment. The mark updates only when
 * the row is bound again after the flag changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import in.scv.lite.RecyclerViewFragment;

import java.util.List;

/**
 * Rows with a check mark for each selected item; a tap is passed to the fragment.
 */
public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class Label {
        public final String name;
        /**
         * Mutable; only read here, when a row is bound.
         */
        public boolean selected;

        public Label(String name) {
            this.name = name;
        }
    }

    public final RecyclerViewFragment fragment;
    public final List<Label> items;

    public LabelAdapter(RecyclerViewFragment fragment, List<Label> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the platform multiple-choice layout having a CheckedTextView as its
        // root.
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(items.get(position).name);
        row.setChecked(items.get(position).selected);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read when the click happens, not at bind time, so it stays right
                // after moves. It can be NO_POSITION (-1) if the row is being removed.
                fragment.onItemToggled(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
