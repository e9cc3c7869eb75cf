/*
 * Looks up the registration screen's views in a source and stores them in the activity's fields.
 * unbind() clears those fields and the binding's own target reference. A second unbind() is
 * rejected with IllegalStateException.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mukesh.OtpView;

import in.scv.lite.R;
import in.scv.lite.RegistrationActivity;

public class RegistrationBinding<T extends RegistrationActivity> implements Unbinder {

  public T target;

  public RegistrationBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.reg_title = finder.findRequiredViewAsType(source, R.id.reg_title, "field 'reg_title'", AppCompatTextView.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.mobile_checkmark = finder.findRequiredViewAsType(source, R.id.mobile_checkmark, "field 'mobile_checkmark'", AppCompatImageView.class);
    target.mobile_input = finder.findRequiredViewAsType(source, R.id.mobile_input, "field 'mobile_input'", OtpView.class);
    target.otp_input = finder.findRequiredViewAsType(source, R.id.otp_input, "field 'otp_input'", OtpView.class);
    target.back_btn = finder.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", AppCompatImageView.class);
    target.resend_btn = finder.findRequiredViewAsType(source, R.id.resend_btn, "field 'resend_btn'", AppCompatTextView.class);
    target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", AppCompatTextView.class);
    // This only checks that a Toolbar with this id exists; the result is not stored, so unbind()
    // has nothing to clear for it.
    finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is null only after a previous unbind(), so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reg_title = null;
    target.contentView = null;
    target.mobile_checkmark = null;
    target.mobile_input = null;
    target.otp_input = null;
    target.back_btn = null;
    target.resend_btn = null;
    target.submit_btn = null;

    // The target is cleared after the activity's fields so the guard above stays valid until
    // everything is released.
    this.target = null;
  }
}
