/*
 * A search bar built in code: a white row holding a back button, a query field that takes the
 * spare width, and a clear button. searchOpen guards showSearch and closeSearch, so each runs once
 * for each change of state and SearchViewListener is called once for each. Every text change shows
 * or hides the clear button and is passed to the query listener. The static submitQuery handles a
 * submit. Emptying the field in showSearch or closeSearch also reaches the query listener as a
 * change to "".
 */
package in.scv.lite.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import in.scv.lite.R;

import unnamed.SearchAnimationListener;
import unnamed.SearchHostImpl;
import unnamed.SearchSubmitListener;

/**
 * A search bar laid over the toolbar: back, query field, clear. Hidden until showSearch; typing
 * reports each change, the keyboard's search key submits the query.
 */
public class MaterialSearchView extends FrameLayout {

    /**
     * Length of the fade-in in milliseconds, used only by showSearch.
     */
    public static final long DURATION = 200;

    public final EditText searchText;
    public final View clearButton;
    public SearchViewListener listener;
    public OnQueryTextListener queryListener;
    /**
     * True from showSearch until closeSearch; it, not visibility, decides whether those calls do
     * anything.
     */
    public boolean searchOpen;

    public interface OnQueryTextListener {
        /** Returns true when the query was handled; otherwise the search bar closes. */
        boolean onQueryTextSubmit(String query);

        /**
         * The watcher ignores the value returned here.
         */
        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        AppCompatImageButton back = new AppCompatImageButton(context);
        back.setImageResource(R.drawable.abc_ic_ab_back_material);
        back.setBackground(null);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        searchText = new EditText(context);
        searchText.setHint("Search");
        searchText.setSingleLine(true);
        searchText.setBackground(null);
        // Makes the keyboard offer a search key; that editor action is handled by the listener set
        // on the next line.
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.setOnEditorActionListener(new SearchSubmitListener(this));
        AppCompatImageButton clear = new AppCompatImageButton(context);
        clear.setImageResource(R.drawable.abc_ic_clear_material);
        clear.setBackground(null);
        clear.setVisibility(GONE);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires the watcher, which hides this button and passes "" to
                // the query listener.
                searchText.setText(null);
            }
        });
        clearButton = clear;
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has text.
                clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bar.addView(back);
        // Width 0 with weight 1 gives the field all the width the two buttons leave.
        bar.addView(searchText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(clear);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts hidden, matching searchOpen being false.
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    /** Shows an empty search bar with the keyboard up. */
    public void showSearch(boolean animate) {
        if (searchOpen) {
            return;
        }
        searchOpen = true;
        searchText.setText(null);
        setVisibility(VISIBLE);
        if (animate) {
            // Alpha starts at 0 so the first frame is not drawn fully opaque before the fade.
            setAlpha(0f);
            animate().alpha(1f).setDuration(DURATION)
                    .setListener(new SearchAnimationListener(new SearchHostImpl(this), this));
        }
        // The keyboard is asked for only when the field actually took focus.
        if (searchText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchText, 0);
        }
        if (listener != null) {
            listener.onSearchViewShown();
        }
    }

    /** Hides the bar and the keyboard and empties the query. */
    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchOpen = false;
        // Stops a fade still running and resets alpha; otherwise, closing mid-fade would leave the
        // view partly transparent the next time showSearch runs without animation.
        animate().cancel();
        setAlpha(1f);
        searchText.setText(null);
        searchText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token tells the input manager which window's keyboard to hide.
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        setVisibility(GONE);
        if (listener != null) {
            listener.onSearchViewClosed();
        }
    }

    /**
     * Hands a non-blank query to the query listener; the bar closes unless the listener reports
     * the query handled.
     */
    public static void submitQuery(MaterialSearchView view) {
        String query = view.searchText.getText().toString();
        // Blank input, such as "   ", whose trimmed length is 0, is ignored: no listener call, and
        // the bar stays open.
        if (TextUtils.getTrimmedLength(query) == 0) {
            return;
        }
        // Without a query listener the bar closes; with one, it stays open only if
        // onQueryTextSubmit returns true.
        if (view.queryListener == null || !view.queryListener.onQueryTextSubmit(query)) {
            view.closeSearch();
        }
    }
}
