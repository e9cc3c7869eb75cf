package unnamed;

import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.R;
import in.scv.lite.adapter.CustSMCAdapter;

/**
 * Binds a device row's views into its view holder. The row binds no strings, so res is not read.
 */
public class CustSmcViewHolderBinding<T extends CustSMCAdapter.ViewHolder> implements Unbinder {
  public T target;

  public CustSmcViewHolderBinding(T target, Finder finder, Object source, Resources res) {
    this.target = target;

    // Each lookup throws if the row lacks the id or holds another view type there. The field name
    // goes into the message.
    target.smc_id = finder.findRequiredViewAsType(source, R.id.smc_id, "field 'smc_id'", AppCompatTextView.class);
    target.yelow_card = finder.findRequiredViewAsType(source, R.id.yelow_card, "field 'yelow_card'", AppCompatTextView.class);
    target.dateTime = finder.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", AppCompatTextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
    target.pack = finder.findRequiredViewAsType(source, R.id.pack, "field 'pack'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the holder let go of its views.
    target.smc_id = null;
    target.yelow_card = null;
    target.dateTime = null;
    target.address = null;
    target.pack = null;

    this.target = null;
  }
}
