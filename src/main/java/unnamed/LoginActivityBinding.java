/*
 * Binds the login screen's views to fields of a LoginActivity and wires their click handlers, and
 * unbind undoes both. The constructor looks up each required view by id and stores it on the
 * target. For clickable views it also keeps a reference here, so that unbind can later detach the
 * listener. Every handler is a debouncing listener that calls into the target, which filters rapid
 * repeat clicks. After unbind the target is null, and a second unbind throws.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mukesh.OtpView;

import in.scv.lite.LoginActivity;
import in.scv.lite.R;

public class LoginActivityBinding<T extends LoginActivity> implements Unbinder {
  public T target;

  public View langSelectionView;

  public View loginButtonView;

  public View fingerprintImageView;

  public View fingerprintLabelView;

  public LoginActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The finder uses the description string in its error when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.lang_selection, "field 'lang_selection' and method 'showDialog'");
    target.lang_selection = (AppCompatTextView) view;
    langSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          // language picker dialog
          LoginActivity activity = target;
          AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131755024);
          builder.setTitle(2131689645);
          // The single-choice list starts with nothing checked (-1); picking a row goes to
          // LanguageSelectListener, and OK goes to LanguageConfirmListener.
          builder.setSingleChoiceItems(activity.getResources().getStringArray(2130903045), -1, new LanguageSelectListener(activity));
          builder.setPositiveButton(activity.getString(android.R.string.ok), new LanguageConfirmListener(activity));
          builder.create().show();
      }
    });
    target.otpView = finder.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", OtpView.class);
    // The login button isn't stored on the activity; only this binding keeps it, so that its
    // listener can be cleared.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'loginCall'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.loginCall();
      }
    });
    target.version_code = finder.findRequiredViewAsType(source, R.id.version_code, "field 'version_code'", AppCompatTextView.class);
    // The fingerprint image and its label share one action, so tapping either one starts biometric
    // login.
    view = finder.findRequiredView(source, R.id.fingerprint_image, "field 'fingerprint_image' and method 'onFingerprint'");
    target.fingerprint_image = (AppCompatImageView) view;
    fingerprintImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.setupBiometricLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.fingerprint_label, "field 'fingerprint_label' and method 'onFingerprint'");
    target.fingerprint_label = (AppCompatTextView) view;
    fingerprintLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.setupBiometricLogin();
      }
    });
    target.fingerprint_head_layout = finder.findRequiredViewAsType(source, R.id.fingerprint_head_layout, "field 'fingerprint_head_layout'", RelativeLayout.class);
    target.finger_divider_view = finder.findRequiredView(source, R.id.finger_divider_view, "field 'finger_divider_view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lang_selection = null;
    target.otpView = null;
    target.version_code = null;
    target.fingerprint_image = null;
    target.fingerprint_label = null;
    target.fingerprint_head_layout = null;
    target.finger_divider_view = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a released activity.
    langSelectionView.setOnClickListener(null);
    langSelectionView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    fingerprintImageView.setOnClickListener(null);
    fingerprintImageView = null;
    fingerprintLabelView.setOnClickListener(null);
    fingerprintLabelView = null;

    this.target = null;
  }
}
