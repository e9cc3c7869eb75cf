package in.scv.lite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.scv.lite.autoLabel.AutoLabelUI;

import java.util.ArrayList;
import java.util.List;

import unnamed.LabelAdapter;
import unnamed.RecyclerItemClickListener;
import unnamed.TextBuilder;

/**
 * Sample list with multiple choice: each selected row shows as a label above the list, and tapping
 * a label deselects its row again.
 */
public class RecyclerViewFragment extends Fragment {

    public LabelAdapter adapter;
    public AutoLabelUI autoLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        autoLabel = view.findViewById(R.id.auto_label);

        List<LabelAdapter.Label> items = new ArrayList<>();
        // Fifteen rows; a row's position in this list is also the key of its label, so the list
        // must keep its order while labels are shown.
        for (int i = 1; i <= 15; i++) {
            items.add(new LabelAdapter.Label(TextBuilder.numbered("Student ", i)));
        }
        adapter = new LabelAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A tapped label removes itself; the listener then deselects its row.
        autoLabel.setOnItemClickListener(new RecyclerItemClickListener(this));
        return view;
    }

    /**
     * Row tap: selects or deselects the row and adds or removes its label.
     */
    public void onItemToggled(int position) {
        // The position indexes adapter.items and doubles as the label key, so a row and its label
        // always share one number.
        LabelAdapter.Label item = adapter.items.get(position);
        item.selected = !item.selected;
        if (item.selected) {
            // addLabel refuses a second label for the same key; its false result is not checked
            // here.
            autoLabel.addLabel(item.name, position);
        } else {
            autoLabel.removeLabel(position);
        }
        // Rebinds only this row so it can show the flipped selected flag.
        adapter.notifyItemChanged(position);
    }
}
