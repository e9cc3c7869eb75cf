/*
 * Click handler that expands a fixed ExpandableLayout, passing true, whenever its view is clicked.
 */
package unnamed;

import android.view.View;

import in.scv.lite.util.ExpandableLayout;

public final class ExpandOnClickListener implements View.OnClickListener {
	private final ExpandableLayout layout;

	@Override
	public final void onClick(View view) {
		this.layout.expand(true);
	}

	public ExpandOnClickListener(ExpandableLayout layout) {
		this.layout = layout;
	}
}
