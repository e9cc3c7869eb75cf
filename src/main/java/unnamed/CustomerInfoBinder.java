/*
 * Binds a VideoRefreshFragment's customer-lookup views in ButterKnife style. The constructor looks
 * up each required view by resource id and stores it on the target. It wires the four action cards
 * to onActionButtonClick, the barcode button to a scanner activity, and the search button to a
 * customer query sent through CallJNI, all through debounced click listeners. unbind undoes this
 * in one pass by nulling the target's fields and detaching the six listeners, and it may run only
 * once per binder.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.card.MaterialCardView;

import in.scv.lite.AppGlobal;
import in.scv.lite.VideoRefreshFragment;
import in.scv.lite.barcode.BarcodeActivity;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.util.ExpandableLayout;

public class CustomerInfoBinder<T extends VideoRefreshFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public T target;

  /**
   * The six ...ButtonView fields keep the clickable views only so unbind can detach their
   * listeners later.
   */
  public View refreshButtonView;

  public View suspendButtonView;

  public View unsuspendButtonView;

  public View disconnectButtonView;

  public View barcodeButtonView;

  public View searchButtonView;

  public CustomerInfoBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // ButterKnife fails with the quoted description when a required view is absent, so each id
    // must exist in the inflated layout.
    target.spinner = finder.findRequiredViewAsType(source, 2131296779, "field 'spinner'", AppCompatSpinner.class);
    target.refresh_req_val = finder.findRequiredViewAsType(source, 2131296778, "field 'refresh_req_val'", AppCompatEditText.class);
    ExpandableLayout custInfoLayout = finder.findRequiredViewAsType(source, 2131296546, "field 'cust_info_layout'", ExpandableLayout.class);
    target.cust_name = finder.findRequiredViewAsType(source, 2131296489, "field 'cust_name'", AppCompatTextView.class);
    target.cust_mob = finder.findRequiredViewAsType(source, 2131296487, "field 'cust_mob'", AppCompatTextView.class);
    target.cust_addr = finder.findRequiredViewAsType(source, 2131296476, "field 'cust_addr'", AppCompatTextView.class);
    target.cust_city = finder.findRequiredViewAsType(source, 2131296479, "field 'cust_city'", AppCompatTextView.class);
    target.cust_status = finder.findRequiredViewAsType(source, 2131296500, "field 'cust_status'", AppCompatTextView.class);
    target.cust_activated = finder.findRequiredViewAsType(source, 2131296474, "field 'cust_activated'", AppCompatTextView.class);
    // These four cards are stored on the target and share one handler, onActionButtonClick, which
    // receives the clicked view.
    view = finder.findRequiredView(source, 2131296333, "field 'action_refresh' and method 'onActionButtonClick'");
    target.action_refresh = (MaterialCardView) view;
    this.refreshButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131296337, "field 'action_suspend' and method 'onActionButtonClick'");
    target.action_suspend = (MaterialCardView) view;
    this.suspendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131296339, "field 'action_unsuspend' and method 'onActionButtonClick'");
    target.action_unsuspend = (MaterialCardView) view;
    this.unsuspendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131296323, "field 'action_disconnect' and method 'onActionButtonClick'");
    target.action_disconnect = (MaterialCardView) view;
    this.disconnectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionButtonClick(v);
      }
    });
    target.quick_action_layout = finder.findRequiredViewAsType(source, 2131296768, "field 'quick_action_layout'", MaterialCardView.class);
    target.cust_info_card = finder.findRequiredViewAsType(source, 2131296484, "field 'cust_info_card'", MaterialCardView.class);
    // Bound for its click only; no target field receives this view.
    view = finder.findRequiredView(source, 2131296383, "method 'barcode'");
    this.barcodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens the barcode scanner; the scan result comes back through onActivityResult.
        target.startActivityForResult(new Intent(target.context, BarcodeActivity.class), 721);
      }
    });
    view = finder.findRequiredView(source, 2131296818, "method 'search_cust'");
    this.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        VideoRefreshFragment fragment = target;
        // An empty entry stops here with a toast, and no request is sent.
        if (TextBuilder.isEmpty(fragment.refresh_req_val)) {
          Dialogs.showErrorToast(fragment.getActivity(), "Enter valid SMC");
        } else {
          // The request combines the typed text with operator values read from PreferenceStore at
          // click time; part17, part9, part20 and part21 are fixed literals.
          PaymentRequestParams request = new PaymentRequestParams();
          request.part17 = "-1";
          request.setPart1(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_ID"));
          request.setPart4(fragment.refresh_req_val.getText().toString());
          request.part9 = "1";
          request.setPart11(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_CC"));
          request.part20 = "Customer,Reseller,Pack";
          request.part21 = "16";
          request.setPart22(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_LogIdV2"));
          // Hiding both cards before the call keeps earlier details out of view while the lookup
          // is pending; CustomerInfoCallback gets the fragment so it can act on the response.
          fragment.cust_info_card.setVisibility(View.GONE);
          fragment.quick_action_layout.setVisibility(View.GONE);
          new CallJNI().call(AppLogger.ApiCodes.YEL_ADC_REMARK, request, new CustomerInfoCallback(fragment));
        }
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so reaching here with null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spinner = null;
    target.refresh_req_val = null;
    target.cust_name = null;
    target.cust_mob = null;
    target.cust_addr = null;
    target.cust_city = null;
    target.cust_status = null;
    target.cust_activated = null;
    target.action_refresh = null;
    target.action_suspend = null;
    target.action_unsuspend = null;
    target.action_disconnect = null;
    target.quick_action_layout = null;
    target.cust_info_card = null;

    // Removing each listener drops the reference from the view to the anonymous listener and,
    // through it, to the target.
    this.refreshButtonView.setOnClickListener(null);
    this.refreshButtonView = null;
    this.suspendButtonView.setOnClickListener(null);
    this.suspendButtonView = null;
    this.unsuspendButtonView.setOnClickListener(null);
    this.unsuspendButtonView = null;
    this.disconnectButtonView.setOnClickListener(null);
    this.disconnectButtonView = null;
    this.barcodeButtonView.setOnClickListener(null);
    this.barcodeButtonView = null;
    this.searchButtonView.setOnClickListener(null);
    this.searchButtonView = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
