/*
 * Wires the UPI top-up screen's views into its fields and sends taps on the pay button to its
 * onClick; unbind undoes all of it. The constructor needs the layout to be set first, because each
 * lookup is required and fails when its id is missing. Unbind may run only once, and after it the
 * binder no longer refers to the screen.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.R;
import in.scv.lite.UPIPaymentActivity;

/**
 * Binds the UPI top-up screen's views; the pay button goes to onClick, which starts the payment.
 */
public class UPIPaymentActivityUnbinder<T extends UPIPaymentActivity> implements Unbinder {
  public T target;

  /**
   * Kept so that unbind can detach the click listener, which holds the screen through target.
   */
  public View payNowView;

  public UPIPaymentActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpa_address = finder.findRequiredViewAsType(source, R.id.vpa_address, "field 'vpa_address'", AppCompatEditText.class);
    target.et_amount = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", AppCompatEditText.class);
    target.address_layout = finder.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", LinearLayout.class);
    target.timer_layout = finder.findRequiredViewAsType(source, R.id.timer_layout, "field 'timer_layout'", LinearLayout.class);
    // Looked up as a plain View first, so one reference serves both the typed pay_now field and
    // the click listener.
    View view = finder.findRequiredView(source, R.id.pay_now, "field 'pay_now' and method 'onClick'");
    target.pay_now = finder.castView(view, R.id.pay_now, "field 'pay_now'", AppCompatButton.class);
    payNowView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // press starts one payment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.timer_text = finder.findRequiredViewAsType(source, R.id.timer_text, "field 'timer_text'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching payNowView, which the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.vpa_address = null;
    target.et_amount = null;
    target.address_layout = null;
    target.timer_layout = null;
    target.pay_now = null;
    target.timer_text = null;

    payNowView.setOnClickListener(null);
    payNowView = null;

    this.target = null;
  }
}
