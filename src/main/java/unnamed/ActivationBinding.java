/*
 * Looks up the activation form's views in a source (a view or activity, as the given Finder reads
 * it) and stores them in the fragment's fields. It also attaches two click handlers that call back
 * into the fragment. The constructor does all binding at once, and unbind() reverses it. The
 * target field is the shared state: it is non-null only between construction and the first
 * unbind().
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.NewActivationFragment;
import in.scv.lite.R;
import in.scv.lite.Spinner.SearchableSpinner;

/**
 * T lets the same binding serve NewActivationFragment or any subclass, since it only touches
 * fields and methods they inherit.
 */
public class ActivationBinding<T extends NewActivationFragment> implements Unbinder {

  /**
   * It is set to null by unbind(), and that null is what marks these bindings as already cleared.
   */
  public T target;

  /**
   * It is kept only so unbind() can detach the listener, because the fragment has no field for
   * this view.
   */
  public View barcodeView;

  public View activationProcessView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class stops construction with an
   * exception. The quoted string names the field in that error message.
   */
  public ActivationBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.new_act_res_type_sp = finder.findRequiredViewAsType(source, R.id.new_act_res_type_sp, "field 'new_act_res_type_sp'", AppCompatSpinner.class);
    target.new_act_kyc_type_sp = finder.findRequiredViewAsType(source, R.id.new_act_kyc_type_sp, "field 'new_act_kyc_type_sp'", AppCompatSpinner.class);
    target.new_act_city = finder.findRequiredViewAsType(source, R.id.new_act_city, "field 'new_act_city'", AppCompatTextView.class);
    target.new_act_cont_per_et = finder.findRequiredViewAsType(source, R.id.new_act_cont_per_et, "field 'new_act_cont_per_et'", AppCompatEditText.class);
    target.new_act_cus_name_et = finder.findRequiredViewAsType(source, R.id.new_act_cus_name_et, "field 'new_act_cus_name_et'", AppCompatEditText.class);
    target.new_act_cus_mob_et = finder.findRequiredViewAsType(source, R.id.new_act_cus_mob_et, "field 'new_act_cus_mob_et'", AppCompatEditText.class);
    target.new_act_cus_pincode_et = finder.findRequiredViewAsType(source, R.id.new_act_cus_pincode_et, "field 'new_act_cus_pincode_et'", AppCompatEditText.class);
    target.new_act_email_et = finder.findRequiredViewAsType(source, R.id.new_act_email_et, "field 'new_act_email_et'", AppCompatEditText.class);
    target.new_act_flat_name_et = finder.findRequiredViewAsType(source, R.id.new_act_flat_name_et, "field 'new_act_flat_name_et'", AppCompatEditText.class);
    target.new_act_flat_no_et = finder.findRequiredViewAsType(source, R.id.new_act_flat_no_et, "field 'new_act_flat_no_et'", AppCompatEditText.class);
    target.new_act_landmark_et = finder.findRequiredViewAsType(source, R.id.new_act_landmark_et, "field 'new_act_landmark_et'", AppCompatEditText.class);
    target.new_act_street_name_et = finder.findRequiredViewAsType(source, R.id.new_act_street_name_et, "field 'new_act_street_name_et'", AppCompatEditText.class);
    target.sal_dt = finder.findRequiredViewAsType(source, R.id.sal_dt, "field 'sal_dt'", RadioGroup.class);
    target.price_tv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", AppCompatTextView.class);
    target.new_act_smc_sp = finder.findRequiredViewAsType(source, R.id.new_act_smc_sp, "field 'new_act_smc_sp'", SearchableSpinner.class);
    target.new_act_stb_sp = finder.findRequiredViewAsType(source, R.id.new_act_stb_sp, "field 'new_act_stb_sp'", SearchableSpinner.class);
    target.new_act_pack_sp = finder.findRequiredViewAsType(source, R.id.new_act_pack_sp, "field 'new_act_pack_sp'", AppCompatSpinner.class);
    // A plain View is enough here because only a click listener is set on it.
    barcodeView = finder.findRequiredView(source, R.id.barcode, "method 'barcode'");
    // Debouncing drops repeated taps that arrive in quick succession, so one burst of taps runs
    // barcode() once instead of several times.
    barcodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // It calls through the captured constructor parameter, not the field, so the call does not
        // depend on this.target still being set.
        target.barcode();
      }
    });
    activationProcessView = finder.findRequiredView(source, R.id.ActivationProcess, "method 'ActivationProcess'");
    activationProcessView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ActivationProcess();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.new_act_res_type_sp = null;
    target.new_act_kyc_type_sp = null;
    target.new_act_city = null;
    target.new_act_cont_per_et = null;
    target.new_act_cus_name_et = null;
    target.new_act_cus_mob_et = null;
    target.new_act_cus_pincode_et = null;
    target.new_act_email_et = null;
    target.new_act_flat_name_et = null;
    target.new_act_flat_no_et = null;
    target.new_act_landmark_et = null;
    target.new_act_street_name_et = null;
    target.sal_dt = null;
    target.price_tv = null;
    target.new_act_smc_sp = null;
    target.new_act_stb_sp = null;
    target.new_act_pack_sp = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // anonymous listeners that point back at the fragment.
    barcodeView.setOnClickListener(null);
    barcodeView = null;
    activationProcessView.setOnClickListener(null);
    activationProcessView = null;

    // This is cleared last, so the guard at the top only trips on a later call.
    this.target = null;
  }
}
