/*
 * Looks up an adapter row's views in the ButterKnife style: the constructor resolves required
 * views in the source through the Finder and stores the expandable layout on the target, and
 * unbind clears the target reference.
 */
package unnamed;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.R;
import in.scv.lite.adapter.CustCardStackAdapter;
import in.scv.lite.util.ExpandableLayout;

public class CardStackAdapterBinding<T extends CustCardStackAdapter> implements Unbinder {
  public T target;

  public CardStackAdapterBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.yellow_exp_layout = finder.findRequiredViewAsType(source, R.id.yellow_exp_layout, "field 'yellow_exp_layout'", ExpandableLayout.class);
    // The title view is only looked up; it is not kept on the target.
    LinearLayout yellowExpTitle = finder.findRequiredViewAsType(source, R.id.yellow_exp_title, "field 'yellow_exp_title'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
