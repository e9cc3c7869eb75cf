/*
 * Binds an AddPackActivity's views and three click handlers when constructed, and undoes that in
 * unbind. The constructor looks up each required view by id and stores it on target. The pay
 * button joins the planIds of the selected addons and sends a purchase request. The filter button
 * opens target.filterDialog with the addons. The clear-filter button calls onClearFilterClicked.
 * unbind nulls the fields and detaches the listeners, and it may run only once.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.AddPackActivity;
import in.scv.lite.R;
import in.scv.lite.models.Addon;
import in.scv.lite.util.MaterialSearchView;

import java.util.ArrayList;

public class AddPackActivityBinding<T extends AddPackActivity> implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public T target;

  /**
   * Kept so unbind can detach the pay button's click listener.
   */
  public View view2131296743;

  /**
   * Kept so unbind can detach the filter button's click listener.
   */
  public View view2131296557;

  /**
   * Kept so unbind can detach the clear-filter button's click listener.
   */
  public View view2131296414;

  public AddPackActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired call puts its description string in the exception it throws when the id is
    // not found in source.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", AppCompatTextView.class);
    View view = finder.findRequiredView(source, R.id.pay_btn_addon, "field 'pay_btn_addon' and method 'pay_btn'");
    AppCompatButton payButton = (AppCompatButton) view;
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ArrayList<Object> selectedCodes = new ArrayList<>();
        selectedCodes.clear();
        // For addons with planIds A, B and C where only A and C are selected, packs becomes "A$C".
        for (Addon addon : target.addons) {
          if (addon.selected) {
            selectedCodes.add(addon.planId);
          }
        }
        AppLogger.log("SELCT " + TextUtils.join("$", selectedCodes));
        String packs = TextUtils.join("$", selectedCodes);
        // No selection gives an empty string, so only the toast is shown and nothing is requested
        // or tracked.
        if (TextUtils.isEmpty(packs)) {
          Dialogs.showErrorToast(target, "Select any packs!!");
        } else {
          // The operator values and CUST_SMCID are read from PreferenceStore on every click, so
          // the request uses whatever is stored at that moment.
          String request = target.purchasePack(target, PreferenceStore.getString(target, "OPERATOR_ID"),
              PreferenceStore.getString(target, "OPERATOR_CC"), packs, "Addon", PreferenceStore.getString(target, "CUST_SMCID"),
              PreferenceStore.getString(target, "OPERATOR_LogIdV2"), target.subscriberId);
          // Tracking is recorded before the request is posted, so it does not depend on the
          // response.
          PackPurchaseTracker.track(target.subscriberId, packs, "ADDON", target.customerName, String.valueOf(target.totalAmount));
          ApiClient.postSignedRequest(target, 17, request, new AddPackResponseHandler(target));
        }
      }
    });
    target.bottom_sheet = finder.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    target.bottom_title_sheet = finder.findRequiredViewAsType(source, R.id.bottom_title_sheet, "field 'bottom_title_sheet'", LinearLayout.class);
    target.cart_text = finder.findRequiredViewAsType(source, R.id.cart_text, "field 'cart_text'", AppCompatTextView.class);
    target.text_current_sort_by = finder.findRequiredViewAsType(source, R.id.text_current_sort_by, "field 'text_current_sort_by'", TextView.class);
    target.total_pack_amt = finder.findRequiredViewAsType(source, R.id.total_pack_amt, "field 'total_pack_amt'", AppCompatTextView.class);
    target.cart_item_layout = finder.findRequiredViewAsType(source, R.id.cart_item_layout, "field 'cart_item_layout'", LinearLayout.class);
    target.searchView = finder.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    view = finder.findRequiredView(source, R.id.filter_btn, "method 'onFilterClicked'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        FragmentManager supportFragmentManager = target.getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // The dialog gets the current addons list and isBasePack on each click, replacing earlier
        // arguments.
        bundle.putParcelableArrayList("filter", target.addons);
        bundle.putBoolean("isBasePack", target.isBasePack);
        target.filterDialog.setArguments(bundle);
        // Showing a fragment that is already added throws, so a click while the dialog is up only
        // refreshes its arguments.
        if (!target.filterDialog.isAdded()) {
          target.filterDialog.show(supportFragmentManager, "FilterDialog");
        }
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clear_filter, "method 'onClearFilterClicked'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.no_data = null;
    target.bottom_sheet = null;
    target.bottom_title_sheet = null;
    target.cart_text = null;
    target.text_current_sort_by = null;
    target.total_pack_amt = null;
    target.cart_item_layout = null;
    target.searchView = null;

    // Detaching the listeners releases the anonymous listeners, which capture target.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;

    this.target = null;
  }
}
