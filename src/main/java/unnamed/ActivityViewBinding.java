/*
 * Copies the set-PIN screen's six views from source into the PinActivity's fields when
 * constructed, and unbind() empties those fields again. The binding holds the target until unbind,
 * which can run only once.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mukesh.OtpView;

import in.scv.lite.PinActivity;
import in.scv.lite.R;

/**
 * Binds the set-PIN screen's operator labels, PIN inputs and submit button into PinActivity.
 */
public class ActivityViewBinding<T extends PinActivity> implements Unbinder {
  public T target;

  /**
   * Each lookup uses findRequiredViewAsType, so a layout that lacks one of these ids, or holds a
   * view of another type there, fails here. The field-name text is what the error message shows.
   */
  public ActivityViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.op_city = finder.findRequiredViewAsType(source, R.id.op_city, "field 'op_city'", AppCompatTextView.class);
    target.op_code = finder.findRequiredViewAsType(source, R.id.op_code, "field 'op_code'", AppCompatTextView.class);
    target.op_name = finder.findRequiredViewAsType(source, R.id.op_name, "field 'op_name'", AppCompatTextView.class);
    target.submit_pin = finder.findRequiredViewAsType(source, R.id.submit_pin, "field 'submit_pin'", AppCompatTextView.class);
    target.set_pin = finder.findRequiredViewAsType(source, R.id.set_pin, "field 'set_pin'", OtpView.class);
    target.conf_pin = finder.findRequiredViewAsType(source, R.id.conf_pin, "field 'conf_pin'", OtpView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.op_city = null;
    target.op_code = null;
    target.op_name = null;
    target.submit_pin = null;
    target.set_pin = null;
    target.conf_pin = null;

    this.target = null;
  }
}
