package in.scv.lite.Spinner;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchTextListener;

/**
 * A spinner that opens a dialog with a search field instead of its drop-down; the item picked
 * there becomes the selection.
 */
public class SearchableSpinner extends AppCompatSpinner implements SearchTextListener.OnItemSelectedListener {

    public String title;
    public SearchTextListener.SearchTextChangedListener searchTextChangedListener;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnSearchTextChangedListener(SearchTextListener.SearchTextChangedListener listener) {
        searchTextChangedListener = listener;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        Context context = getContext();
        // Unwraps context wrappers until it reaches the FragmentActivity whose fragment manager
        // can host the dialog; the loop stops at the first context that is no wrapper.
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Without items or a host for the dialog, the plain drop-down opens.
        if (adapter == null || adapter.getCount() == 0 || !(context instanceof FragmentActivity)) {
            return super.performClick();
        }
        // Copies every adapter item, so the dialog works on the adapter's own objects and hands
        // one of them back.
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        // The title stays null unless setTitle was called; "SearchableSpinner" is the fragment
        // tag.
        SearchTextListener.newInstance(title, items, this, searchTextChangedListener)
                .show(((FragmentActivity) context).getSupportFragmentManager(), "SearchableSpinner");
        return true;
    }

    /** The position is the row in the narrowed list, so the item is looked up in the adapter. */
    @Override
    public void onItemSelected(Object item, int position) {
        SpinnerAdapter adapter = getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Compares by identity: only the same instance given to the dialog matches, not an
            // equal one. With no match the selection stays as it was.
            if (adapter.getItem(i) == item) {
                setSelection(i);
                return;
            }
        }
    }
}
