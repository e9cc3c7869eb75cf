/*
 * Binds the pack name text view and the delete icon of a remove-pack list row into its view
 * holder. unbind nulls both fields and then the target, so a second unbind throws
 * IllegalStateException.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.adapter.RemovePackAdapter;

public class PackHolderUnbinder<T extends RemovePackAdapter.ViewHolder> implements Unbinder {
  public T target;

  public PackHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.cust_pack = finder.findRequiredViewAsType(source, 2131296491, "field 'cust_pack'", AppCompatTextView.class);
    target.delete_img = finder.findRequiredViewAsType(source, 2131296516, "field 'delete_img'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cust_pack = null;
    target.delete_img = null;

    this.target = null;
  }
}
