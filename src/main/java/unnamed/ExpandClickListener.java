/*
 * Click listener that calls expand(true) on the held expandable layout whenever the view is
 * clicked.
 */
package unnamed;

import android.view.View;

import in.scv.lite.util.ExpandableLayout;

public final class ExpandClickListener implements View.OnClickListener {
  private final ExpandableLayout layout;

  public ExpandClickListener(ExpandableLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onClick(View view) {
    layout.expand(true);
  }
}
