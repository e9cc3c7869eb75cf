/*
 * Wires the customer detail screen's views into a CustSingleViewActivity and gives them click
 * behaviour. The constructor looks up each required view through the Finder and writes most of
 * them into the activity's fields. It attaches debounced listeners that forward to activity
 * methods, toggle expandable sections, open AddPackActivity with the customer's SMC and id, or
 * build a PaymentRequestParams and pass it to CallJNI with a PaymentCallback. Listeners read
 * activity fields at click time, so values set after binding are used. unbind nulls every view
 * field it set and detaches all sixteen listeners, and a second call throws.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.AddPackActivity;
import in.scv.lite.CustSingleViewActivity;
import in.scv.lite.R;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.util.ExpandableLayout;

/**
 * Binder for one activity instance; T only has to be a CustSingleViewActivity because every
 * binding writes into, or calls, members declared there.
 */
public class CustSingleViewBinder<T extends CustSingleViewActivity> implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled at the end of unbind, so a null value is
   * the sign that bindings were already cleared.
   */
  public T target;

  /**
   * Each View field below keeps a view that received a click listener, so unbind can detach that
   * listener and drop the reference; views bound only into activity fields are not kept here.
   */
  public View submitAutoPayView;

  public View submitAutoDcView;

  public View addPackView;

  public View payAmtView;

  public View packNameView;

  public View custInfoTitleView;

  public View firstClearView;

  public View secondClearView;

  public View remarkSubmitView;

  public View yellowSubmitView;

  public View remarkLayoutView;

  public View yellowLayoutView;

  public View autoDcView;

  public View autoPayView;

  public View packTitleView;

  public View resellerTitleView;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, so the layout behind source must
   * contain all of these views; a missing one makes the Finder throw and the binder is never fully
   * built. res is read only once, for the currency string at the end.
   */
  public CustSingleViewBinder(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    // The description string passed with each lookup only names the field and method in the
    // Finder's error message when the view is missing or of the wrong type.
    target.toolbar = (Toolbar) finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    TableRow addonRow = (TableRow) finder.findRequiredViewAsType(source, R.id.addon_row, "field 'addon_row'", TableRow.class);
    // The auto-pay and auto-DC submit buttons both forward to clickbyDCPAY with the clicked view,
    // so the activity has to tell them apart by v.
    view = finder.findRequiredView(source, R.id.Submit_auto_pay, "field 'Submit_auto_pay' and method 'clickbyDCPAY'");
    target.Submit_auto_pay = (AppCompatTextView) view;
    submitAutoPayView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run once more, so a
    // fast double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickbyDCPAY(v);
      }
    });
    view = finder.findRequiredView(source, R.id.Submit_auto_dc, "field 'Submit_auto_dc' and method 'clickbyDCPAY'");
    target.Submit_auto_dc = (AppCompatTextView) view;
    submitAutoDcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickbyDCPAY(v);
      }
    });
    TableRow bouquetRow = (TableRow) finder.findRequiredViewAsType(source, R.id.bouquet_row, "field 'bouquet_row'", TableRow.class);
    view = finder.findRequiredView(source, R.id.add_pack, "field 'add_pack' and method 'addPackBtn'");
    AppCompatTextView addPack = (AppCompatTextView) view;
    addPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // smc and custId are read from the activity when the tap happens, not at bind time, so
        // they may be filled in after the binder is built.
        Intent intent = new Intent(target, AddPackActivity.class);
        intent.putExtra("SMC", target.smc);
        intent.putExtra("CUST_ID", target.custId);
        target.startActivity(intent);
      }
    });
    // These customer detail text views are only located and stored on the activity; none of them
    // gets a listener.
    target.cust_name = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_name, "field 'cust_name'", AppCompatTextView.class);
    target.cust_mob = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_mob, "field 'cust_mob'", AppCompatTextView.class);
    target.cust_total_val = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_total_val, "field 'cust_total_val'", AppCompatTextView.class);
    target.cust_mrp = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_mrp, "field 'cust_mrp'", AppCompatTextView.class);
    AppCompatTextView custBal = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_bal, "field 'cust_bal'", AppCompatTextView.class);
    target.cust_due = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_due, "field 'cust_due'", AppCompatTextView.class);
    target.cust_info_layout = (LinearLayout) finder.findRequiredViewAsType(source, R.id.cust_info_layout, "field 'cust_info_layout'", LinearLayout.class);
    target.cust_activated = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_activated, "field 'cust_activated'", AppCompatTextView.class);
    target.remark_input = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.remark_input, "field 'remark_input'", AppCompatTextView.class);
    target.cust_status = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_status, "field 'cust_status'", AppCompatTextView.class);
    target.cust_dt_code = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_dt_code, "field 'cust_dt_code'", AppCompatTextView.class);
    target.cust_price_tag = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_price_tag, "field 'cust_price_tag'", AppCompatTextView.class);
    target.cust_opr_mobile = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_opr_mobile, "field 'cust_opr_mobile'", AppCompatTextView.class);
    target.cust_cn_name = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_cn_name, "field 'cust_cn_name'", AppCompatTextView.class);
    target.cust_rbuzz_id = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_rbuzz_id, "field 'cust_rbuzz_id'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.pay_amt, "field 'pay_amt' and method 'quickPayCustomer'");
    target.pay_amt = (AppCompatTextView) view;
    payAmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The request is rebuilt on every tap from three stored operator preferences and the
        // activity's current customer fields, so a changed amount or status is picked up without
        // rebinding.
        PaymentRequestParams request = new PaymentRequestParams();
        request.setPart1(PreferenceStore.getString(target, "OPERATOR_ID"));
        request.setPart4(target.smc);
        request.setPart14(target.stbNo);
        request.setPart12(target.custName);
        request.setPart11(PreferenceStore.getString(target, "OPERATOR_CC"));
        request.setPart17(target.custId);
        request.setPart22(PreferenceStore.getString(target, "OPERATOR_LogIdV2"));
        // part9 and part18 take fixed values on every payment built here, while the other parts
        // come from preferences or the activity.
        request.part9 = "1";
        request.setPart6(target.payAmount);
        // Churn wins over active, so isChurn true with isActive true still sends "CHURN";
        // "INACTIVE" is sent only when both flags are false.
        if (target.isChurn) {
          request.part13 = "CHURN";
        } else if (target.isActive) {
          request.part13 = "ACTIVE";
        } else {
          request.part13 = "INACTIVE";
        }
        request.part18 = "MOBAPP";
        // The request is encrypted first and PaymentCallback gets the result, so no network call
        // happens in this listener itself.
        new CallJNI().call(AppLogger.ApiCodes.CUST_PAY, request, new PaymentCallback(target));
      }
    });
    target.yelow_code_input = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.yelow_code_input, "field 'yelow_code_input'", AppCompatTextView.class);
    target.cust_smc = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_smc, "field 'cust_smc'", AppCompatTextView.class);
    AppCompatTextView custStb = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.cust_stb, "field 'cust_stb'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.pack_name, "field 'pack_name' and method 'moreClick'");
    target.pack_name = (AppCompatTextView) view;
    packNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // TextUtils.isEmpty treats both null and "" as empty, so until packDt has a value a tap on
        // the pack name does nothing.
        if (!TextUtils.isEmpty(target.packDt)) {
          Intent intent = new Intent(target, AddPackActivity.class);
          intent.putExtra("isPackChange", true);
          intent.putExtra("SMC", target.smc);
          intent.putExtra("CUST_ID", target.custId);
          // The pack sent is whatever pack_name shows at that moment, so it follows any text the
          // activity has set on that view.
          intent.putExtra("PACK", target.pack_name.getText().toString());
          intent.putExtra("PACK_DT", target.packDt);
          target.startActivity(intent);
        }
      }
    });
    AppCompatTextView addonName = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.addon_name, "field 'addon_name'", AppCompatTextView.class);
    AppCompatTextView bouquetName = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.bouquet_name, "field 'bouquet_name'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.cust_info_title, "field 'cust_info_title' and method 'custTitle'");
    RelativeLayout custInfoTitle = (RelativeLayout) view;
    custInfoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // exp_cust_info_layout is assigned a few lines below, after this listener exists; that
        // works because the field is read at click time rather than when the listener is created.
        target.exp_cust_info_layout.toggle(true);
      }
    });
    // Each of these seven ExpandableLayout sections has exactly one listener in this constructor
    // that calls toggle(true) on it.
    target.remark_exp_layout = (ExpandableLayout) finder.findRequiredViewAsType(source, R.id.remark_exp_layout, "field 'remark_exp_layout'", ExpandableLayout.class);
    target.yellow_exp_layout = (ExpandableLayout) finder.findRequiredViewAsType(source, R.id.yellow_exp_layout, "field 'yellow_exp_layout'", ExpandableLayout.class);
    target.exp_cust_info_layout = (ExpandableLayout) finder.findRequiredViewAsType(source, R.id.exp_cust_info_layout, "field 'exp_cust_info_layout'", ExpandableLayout.class);
    target.exp_pack_info_layout = (ExpandableLayout) finder.findRequiredViewAsType(source, R.id.exp_pack_info_layout, "field 'exp_pack_info_layout'", ExpandableLayout.class);
    target.exp_reseller_info_layout = (ExpandableLayout) finder.findRequiredViewAsType(source, R.id.exp_reseller_info_layout, "field 'exp_reseller_info_layout'", ExpandableLayout.class);
    target.auto_pay_layout = (ExpandableLayout) finder.findRequiredViewAsType(source, R.id.auto_pay_layout, "field 'auto_pay_layout'", ExpandableLayout.class);
    target.auto_dc_layout = (ExpandableLayout) finder.findRequiredViewAsType(source, R.id.auto_dc_layout, "field 'auto_dc_layout'", ExpandableLayout.class);
    target.add_pack_parent = (LinearLayout) finder.findRequiredViewAsType(source, R.id.add_pack_parent, "field 'add_pack_parent'", LinearLayout.class);
    target.auto_pay_dt = (LinearLayout) finder.findRequiredViewAsType(source, R.id.auto_pay_dt, "field 'auto_pay_dt'", LinearLayout.class);
    target.auto_dc_dt = (LinearLayout) finder.findRequiredViewAsType(source, R.id.auto_dc_dt, "field 'auto_dc_dt'", LinearLayout.class);
    target.addon_bouqt = (AppCompatTextView) finder.findRequiredViewAsType(source, R.id.addon_bouqt, "field 'addon_bouqt'", AppCompatTextView.class);
    target.view_divider = finder.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // From here on, views are looked up by number and get only a listener, with no activity field;
    // the two below both route to clear with the clicked view.
    view = finder.findRequiredView(source, 2131296709, "method 'clear'");
    firstClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear(v);
      }
    });
    view = finder.findRequiredView(source, 2131296708, "method 'clear'");
    secondClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear(v);
      }
    });
    // These two also call clickbyDCPAY, so four views in all reach that one method, each passing
    // itself as v.
    view = finder.findRequiredView(source, 2131296786, "method 'clickbyDCPAY'");
    remarkSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickbyDCPAY(v);
      }
    });
    view = finder.findRequiredView(source, 2131296993, "method 'clickbyDCPAY'");
    yellowSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickbyDCPAY(v);
      }
    });
    // Each of the remaining six views only calls toggle(true) on one ExpandableLayout field of the
    // activity, read at click time.
    view = finder.findRequiredView(source, 2131296785, "method 'remarkLayout'");
    remarkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remark_exp_layout.toggle(true);
      }
    });
    view = finder.findRequiredView(source, 2131296990, "method 'yelowLayout'");
    yellowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yellow_exp_layout.toggle(true);
      }
    });
    view = finder.findRequiredView(source, 2131296367, "method 'autoDc'");
    autoDcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.auto_dc_layout.toggle(true);
      }
    });
    view = finder.findRequiredView(source, 2131296370, "method 'autoPay'");
    autoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.auto_pay_layout.toggle(true);
      }
    });
    view = finder.findRequiredView(source, 2131296730, "method 'packTitle'");
    packTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exp_pack_info_layout.toggle(true);
      }
    });
    view = finder.findRequiredView(source, 2131296788, "method 'resellerTitle'");
    resellerTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exp_reseller_info_layout.toggle(true);
      }
    });

    // The currency string is read once at bind time; unlike the views, unbind leaves this field as
    // it is.
    target.rupee_symbol = res.getString(2131689717);
  }

  @Override
  public void unbind() {
    // target is checked before anything is cleared, so a second call throws with nothing touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field the constructor wrote into the activity is nulled, so the activity no
    // longer holds those views through this binding.
    target.toolbar = null;
    target.Submit_auto_pay = null;
    target.Submit_auto_dc = null;
    target.cust_name = null;
    target.cust_mob = null;
    target.cust_total_val = null;
    target.cust_mrp = null;
    target.cust_due = null;
    target.cust_info_layout = null;
    target.cust_activated = null;
    target.remark_input = null;
    target.cust_status = null;
    target.cust_dt_code = null;
    target.cust_price_tag = null;
    target.cust_opr_mobile = null;
    target.cust_cn_name = null;
    target.cust_rbuzz_id = null;
    target.pay_amt = null;
    target.yelow_code_input = null;
    target.cust_smc = null;
    target.pack_name = null;
    target.remark_exp_layout = null;
    target.yellow_exp_layout = null;
    target.exp_cust_info_layout = null;
    target.exp_pack_info_layout = null;
    target.exp_reseller_info_layout = null;
    target.auto_pay_layout = null;
    target.auto_dc_layout = null;
    target.add_pack_parent = null;
    target.auto_pay_dt = null;
    target.auto_dc_dt = null;
    target.addon_bouqt = null;
    target.view_divider = null;

    // Each kept view loses its listener before its reference is dropped; the anonymous listeners
    // capture the activity, so this cuts that link from the views.
    submitAutoPayView.setOnClickListener(null);
    submitAutoPayView = null;
    submitAutoDcView.setOnClickListener(null);
    submitAutoDcView = null;
    addPackView.setOnClickListener(null);
    addPackView = null;
    payAmtView.setOnClickListener(null);
    payAmtView = null;
    packNameView.setOnClickListener(null);
    packNameView = null;
    custInfoTitleView.setOnClickListener(null);
    custInfoTitleView = null;
    firstClearView.setOnClickListener(null);
    firstClearView = null;
    secondClearView.setOnClickListener(null);
    secondClearView = null;
    remarkSubmitView.setOnClickListener(null);
    remarkSubmitView = null;
    yellowSubmitView.setOnClickListener(null);
    yellowSubmitView = null;
    remarkLayoutView.setOnClickListener(null);
    remarkLayoutView = null;
    yellowLayoutView.setOnClickListener(null);
    yellowLayoutView = null;
    autoDcView.setOnClickListener(null);
    autoDcView = null;
    autoPayView.setOnClickListener(null);
    autoPayView = null;
    packTitleView.setOnClickListener(null);
    packTitleView = null;
    resellerTitleView.setOnClickListener(null);
    resellerTitleView = null;

    // Clearing target last marks the binder as spent for the guard at the top.
    this.target = null;
  }
}
