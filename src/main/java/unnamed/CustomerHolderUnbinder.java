package unnamed;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.R;
import in.scv.lite.adapter.CustomerQPAdapter;

/**
 * Binds a quick-payment customer row's views into its holder.
 */
public class CustomerHolderUnbinder<T extends CustomerQPAdapter.customerHolder> implements Unbinder {
  public T target;

  public CustomerHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // All eight views are required. A missing id or a wrong class throws before the later fields
    // are set.
    target.cust_name = finder.findRequiredViewAsType(source, R.id.cust_name, "field 'cust_name'", AppCompatTextView.class);
    target.cust_yellow_card = finder.findRequiredViewAsType(source, R.id.cust_yellow_card, "field 'cust_yellow_card'", AppCompatTextView.class);
    target.cust_smc = finder.findRequiredViewAsType(source, R.id.cust_smc, "field 'cust_smc'", AppCompatTextView.class);
    target.total_mrp = finder.findRequiredViewAsType(source, R.id.total_mrp, "field 'total_mrp'", AppCompatTextView.class);
    target.total_due = finder.findRequiredViewAsType(source, R.id.total_due, "field 'total_due'", AppCompatTextView.class);
    // btn_pay is looked up as a text view, so the layout's view must be an AppCompatTextView or a
    // subclass of it.
    target.btn_pay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", AppCompatTextView.class);
    target.cbSelected = finder.findRequiredViewAsType(source, R.id.cbSelected, "field 'cbSelected'", AppCompatCheckBox.class);
    target.card_view = finder.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view is nulled so a recycled holder lets go of them.
    target.cust_name = null;
    target.cust_yellow_card = null;
    target.cust_smc = null;
    target.total_mrp = null;
    target.total_due = null;
    target.btn_pay = null;
    target.cbSelected = null;
    target.card_view = null;

    this.target = null;
  }
}
