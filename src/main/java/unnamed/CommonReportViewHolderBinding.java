package unnamed;

import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.R;
import in.scv.lite.adapter.CommonReportAdapter;

/**
 * Binds a report row's views and the rupee symbol into its view holder.
 */
public class CommonReportViewHolderBinding<T extends CommonReportAdapter.ViewHolder> implements Unbinder {
  public T target;

  public CommonReportViewHolderBinding(T target, Finder finder, Object source, Resources res) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type there.
    target.smc_id = finder.findRequiredViewAsType(source, R.id.smc_id, "field 'smc_id'", AppCompatTextView.class);
    target.dateTime = finder.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", AppCompatTextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", AppCompatTextView.class);

    // Read from resources once when binding. unbind leaves it set, since it holds no view.
    target.rupee = res.getString(R.string.rupee_symbol);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smc_id = null;
    target.dateTime = null;
    target.type = null;
    target.status = null;

    this.target = null;
  }
}
