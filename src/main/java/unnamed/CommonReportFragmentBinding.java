/*
 * Binds CommonReportFragment's recycler view and empty-state text view from a view source. Unbind
 * nulls both, so the fragment keeps no view references.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.CommonReportFragment;
import in.scv.lite.R;

public class CommonReportFragmentBinding<T extends CommonReportFragment> implements Unbinder {
  public T target;

  public CommonReportFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups, so a missing id or a wrong view type fails here at bind time rather than
    // later.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Unbind works once; a second call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.no_data = null;

    this.target = null;
  }
}
