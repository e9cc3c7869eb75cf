/*
 * Binds the quick payment screen's views onto a QuickPaymentFragment and wires its click handlers,
 * and unbind reverses both. Two buttons reload all customers, and one toggles the selected-bills
 * scroll area. pay_offline builds a bulk offline payment request from the customers the user
 * ticked and sends it through CallJNI, with an OfflinePaymentCallback receiving the reply. Views
 * with listeners are also kept in this binding's fields, so unbind can detach them before dropping
 * the references; a second unbind throws.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.QuickPaymentFragment;
import in.scv.lite.R;
import in.scv.lite.autoLabel.AutoLabelUI;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.models.Customer;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QuickPaymentFragmentBinding<T extends QuickPaymentFragment> implements Unbinder {
  public T target;

  public View custDownloadView;

  public View showHideView;

  public View payOfflineView;

  public View searchAllView;

  public QuickPaymentFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every required lookup fails at bind time if the id is missing, and the description names the
    // field or method in that error.
    target.data_layout = finder.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
    target.mAutoLabel = finder.findRequiredViewAsType(source, R.id.auto_label, "field 'mAutoLabel'", AutoLabelUI.class);
    target.no_data_layout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", RelativeLayout.class);
    target.search = finder.findRequiredViewAsType(source, R.id.search, "field 'search'", AppCompatTextView.class);
    target.last_update = finder.findRequiredViewAsType(source, R.id.last_update, "field 'last_update'", AppCompatTextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // cust_download and search_all both call getAllCustomer; search_all is kept only here, not on
    // the fragment.
    view = finder.findRequiredView(source, R.id.cust_download, "field 'cust_download' and method 'getAllCustomer'");
    custDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.getAllCustomer();
      }
    });
    target.search_view_ = finder.findRequiredViewAsType(source, R.id.search_view_, "field 'search_view_'", SearchView.class);
    target.label_card = finder.findRequiredViewAsType(source, R.id.label_card, "field 'label_card'", CardView.class);
    target.selected_bills = finder.findRequiredViewAsType(source, R.id.selected_bills, "field 'selected_bills'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.show_hide, "field 'show_hide' and method 'ShowHideScrollView'");
    target.show_hide = (AppCompatTextView) view;
    showHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          QuickPaymentFragment fragment = target;
          // Toggle: a visible list is hidden and the label switches to one string; otherwise the
          // label shows the other string and the list is made visible.
          if (fragment.selected_scroll.getVisibility() == View.VISIBLE) {
              fragment.selected_scroll.setVisibility(View.GONE);
              fragment.show_hide.setText(fragment.getString(2131689734));
          } else {
              fragment.show_hide.setText(fragment.getString(2131689641));
              fragment.selected_scroll.setVisibility(View.VISIBLE);
          }
      }
    });
    view = finder.findRequiredView(source, R.id.pay_offline, "field 'pay_offline' and method 'payOffline'");
    target.pay_offline = (AppCompatTextView) view;
    payOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          QuickPaymentFragment fragment = target;
          // The selection is read from the shared customer list on each click, and
          // selectedInvoices is cleared first so that earlier clicks leave no stale ids.
          List<Customer> customers = QuickPaymentFragment.getCustomers();
          fragment.selectedInvoices.clear();
          for (int i = 0; i < customers.size(); i++) {
              // Only customers flagged selected contribute, and their customerInvoiceId values are
              // collected in list order.
              if (customers.get(i).selected) {
                  AppLogger.log("selected INV " + customers.get(i).customerInvoiceId);
                  fragment.selectedInvoices.add(customers.get(i).customerInvoiceId);
              }
          }
          // With no customer ticked, nothing is sent and a toast asks for a selection.
          if (fragment.selectedInvoices.size() > 0) {
              // Invoice ids are comma-joined; for example, ids 101 and 105 give "101,105".
              String invoices = TextUtils.join(",", fragment.selectedInvoices);
              PaymentRequestParams request = new PaymentRequestParams();
              // Operator fields come from PreferenceStore, read through the fragment's activity.
              request.setPart11(PreferenceStore.getString(fragment.activity, "OPERATOR_CC"));
              request.setPart22(PreferenceStore.getString(fragment.activity, "OPERATOR_LogIdV2"));
              request.setPart1(PreferenceStore.getString(fragment.activity, "OPERATOR_ID"));
              // Always two decimals, for example 150.5 becomes "150.50". The default locale may
              // use a comma, so the amount is formatted in English for the server.
              request.setPart6(String.format(Locale.ENGLISH, "%.2f", Double.valueOf(QuickPaymentFragment.totalAmount)));
              // payment date and time are set ten minutes ahead
              Format dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
              // Date and time come from two separate calendars, each set to now plus ten minutes;
              // the month name follows the default locale.
              Calendar dateCalendar = Calendar.getInstance();
              dateCalendar.setTime(new Date());
              dateCalendar.add(Calendar.MINUTE, 10);
              request.setPart12(dateFormat.format(dateCalendar.getTime()));
              // A 12-hour, zero-padded time with a locale-dependent AM/PM marker; at 3:52 PM it
              // gives "04:02 PM" in English.
              SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
              Calendar timeCalendar = Calendar.getInstance();
              timeCalendar.setTime(new Date());
              timeCalendar.add(Calendar.MINUTE, 10);
              request.setPart13(timeFormat.format(timeCalendar.getTime()));
              // Part 10 carries the joined invoice list, while part20 and part9 are fixed values
              // for this bulk request.
              request.setPart10(invoices);
              request.part20 = "bulkofflinepay";
              request.part9 = "1";
              // The request is sent under the GET_ALL_CUST code, and OfflinePaymentCallback, which
              // is given this fragment, handles the reply.
              new CallJNI().call(AppLogger.ApiCodes.GET_ALL_CUST, request, new OfflinePaymentCallback(fragment));
          } else {
              Dialogs.showErrorToast(fragment.activity, "Select SMC's");
          }
      }
    });
    finder.findRequiredViewAsType(source, R.id.smc_search, "field 'smc_search'", AppCompatEditText.class);
    target.selected_scroll = finder.findRequiredViewAsType(source, R.id.selected_scroll, "field 'selected_scroll'", ScrollView.class);
    finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = finder.findRequiredView(source, R.id.search_all, "method 'getAllCustomer'");
    searchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.getAllCustomer();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The same twelve fields the constructor filled are cleared, so none of them keeps a view
    // after unbind.
    target.data_layout = null;
    target.mAutoLabel = null;
    target.no_data_layout = null;
    target.search = null;
    target.last_update = null;
    target.recyclerView = null;
    target.search_view_ = null;
    target.label_card = null;
    target.selected_bills = null;
    target.show_hide = null;
    target.pay_offline = null;
    target.selected_scroll = null;

    // Each listener is removed before its view reference is dropped.
    custDownloadView.setOnClickListener(null);
    custDownloadView = null;
    showHideView.setOnClickListener(null);
    showHideView = null;
    payOfflineView.setOnClickListener(null);
    payOfflineView = null;
    searchAllView.setOnClickListener(null);
    searchAllView = null;

    this.target = null;
  }
}
