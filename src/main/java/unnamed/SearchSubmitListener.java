/*
 * Submits the wrapped MaterialSearchView's query whenever the text field fires any editor action,
 * and returns true to mark the action as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import in.scv.lite.util.MaterialSearchView;

public class SearchSubmitListener implements TextView.OnEditorActionListener {
	public final MaterialSearchView searchView;

	public SearchSubmitListener(MaterialSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		MaterialSearchView.submitQuery(this.searchView);
		return true;
	}
}
