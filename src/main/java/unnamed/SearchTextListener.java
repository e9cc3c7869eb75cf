package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The searchable spinner's dialog: a search field over the spinner's items. Typing narrows the
 * list to the items whose text contains it; tapping a row hands that item back.
 */
public class SearchTextListener extends DialogFragment implements TextWatcher {

    /** Told the picked item; the position is its row in the narrowed list. */
    public interface OnItemSelectedListener {
        void onItemSelected(Object item, int position);
    }

    /** Told the search text as it is typed. */
    public interface SearchTextChangedListener {
        void onSearchTextChanged(String text);
    }

    public String title;
    public List<Object> allItems;
    public OnItemSelectedListener listener;
    public SearchTextChangedListener textListener;
    public ListAdapter listAdapter;

    /**
     * Set on fields rather than in a Bundle, so they live only as long as this instance.
     */
    public static SearchTextListener newInstance(String title, List<Object> items,
            OnItemSelectedListener listener, SearchTextChangedListener textListener) {
        SearchTextListener dialog = new SearchTextListener();
        dialog.title = title;
        dialog.allItems = items;
        dialog.listener = listener;
        dialog.textListener = textListener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // The adapter gets a copy, so narrowing never changes allItems.
        listAdapter = new ListAdapter(context, new ArrayList<>(allItems));
        EditText search = new EditText(context);
        search.setHint("Search");
        search.addTextChangedListener(this);
        ListView list = new ListView(context);
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(new DialogItemClickListener(this));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        return new AlertDialog.Builder(context).setTitle(title).setView(content)
                .setNegativeButton("Close", null).create();
    }

    /**
     * Only afterTextChanged does work; TextWatcher requires these two.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Lower-cased with Locale.ROOT on both sides, so case is ignored the same way on every
        // device locale; an empty text keeps every item.
        String text = s.toString().toLowerCase(Locale.ROOT);
        // Cleared and refilled in place because the ArrayAdapter shows this same list as its rows.
        listAdapter.items.clear();
        for (Object item : allItems) {
            if (String.valueOf(item).toLowerCase(Locale.ROOT).contains(text)) {
                listAdapter.items.add(item);
            }
        }
        listAdapter.notifyDataSetChanged();
        if (textListener != null) {
            // The listener gets the text as typed, not lower-cased.
            textListener.onSearchTextChanged(s.toString());
        }
    }

    /** The rows shown: the items left after narrowing. */
    public static class ListAdapter extends ArrayAdapter<Object> {
        public final List<Object> items;

        public ListAdapter(Context context, List<Object> items) {
            // The list is shared with ArrayAdapter, so changes to items show after
            // notifyDataSetChanged.
            super(context, android.R.layout.simple_list_item_1, items);
            this.items = items;
        }
    }
}
