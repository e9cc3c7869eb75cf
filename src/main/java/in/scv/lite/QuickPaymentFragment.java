/*
 * Keeps one shared list of customers with dues and a filtered view of it on screen. onCreateView
 * binds the views and wires the search box and the label taps, then loadCustomers reads the
 * Customer table into customers. filter copies the matching rows into shown, which backs the
 * adapter, and onSelectionChanged recounts the selected bills into totalAmount and the labels.
 * getAllCustomer replaces the table from the server and ends in loadCustomers, so the screen
 * always shows what the table holds.
 */
package in.scv.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.adapter.CustomerQPAdapter;
import in.scv.lite.autoLabel.AutoLabelUI;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.models.Customer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.LoadingDialog;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.QuickPaymentFragmentBinding;
import unnamed.StringUtils;
import unnamed.TextBuilder;

/**
 * Quick pay tab: the operator's customers with dues, downloaded by step 9 and kept in the Customer
 * table. Bills picked here are paid together as one bulk offline payment (OfflinePaymentCallback).
 */
public class QuickPaymentFragment extends Fragment implements CustomerQPAdapter.CustomerActionListener {

    /**
     * Every stored customer; the selected flags live on these objects until the next reload.
     */
    public static final List<Customer> customers = new ArrayList<>();
    /**
     * Sum of the selected bills' dues.
     */
    public static double totalAmount;

    public LinearLayout data_layout;
    public AutoLabelUI mAutoLabel;
    public RelativeLayout no_data_layout;
    public AppCompatTextView search;
    public AppCompatTextView last_update;
    public RecyclerView recyclerView;
    public SearchView search_view_;
    public CardView label_card;
    public AppCompatTextView selected_bills;
    public AppCompatTextView show_hide;
    public AppCompatTextView pay_offline;
    public ScrollView selected_scroll;

    public List<String> selectedInvoices = new ArrayList<>();
    public Activity activity;
    public Context context;
    /**
     * Set in onCreateView from whether any installed app answers a plain-text ACTION_SEND.
     */
    public boolean shareEnabled;
    public String eventName = "QUICK PAY";
    public String selectedSmc;
    public String selectedCustomerCode;
    public String selectedDueAmount;

    public LoadingDialog progress;
    public CustomerQPAdapter adapter;
    public Unbinder unbinder;
    /**
     * The customers on screen: all of them, or those matching the search text.
     */
    public List<Customer> shown = new ArrayList<>();
    /**
     * The trimmed, lowercased search text. filter sets it and matches reads it, so loadCustomers
     * reapplies the last search. When it is empty, every customer is shown.
     */
    public String query = "";

    /**
     * Returns the shared list itself, so callers see, and can change, the same selected flags this
     * screen counts.
     */
    public static List<Customer> getCustomers() {
        return customers;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Both fields are set here, before onCreateView, getAllCustomer and the listeners use
        // them.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_payment, container, false);
        // Binds the view fields. Every view used below depends on this running first.
        unbinder = new QuickPaymentFragmentBinding<>(this, Finder.VIEW, view);
        ErrorLogger.logScreen(activity, eventName);
        // The spinner that getAllCustomer shows while its request runs.
        progress = new LoadingDialog(context);
        // The share icon is offered only when some app can take shared text.
        shareEnabled = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .resolveActivity(context.getPackageManager()) != null;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds the shown list object itself. filter clears and refills that same
        // list, so assigning a new list to shown would leave the adapter showing the old one.
        adapter = new CustomerQPAdapter(shown, activity, this);
        recyclerView.setAdapter(adapter);
        search_view_.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                filter(text);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Filters on every keystroke as well as on submit, so the list follows the typing.
                filter(text);
                return true;
            }
        });
        // A tap on a selected bill's label drops it from the selection.
        mAutoLabel.setOnItemClickListener((label, position) -> {
            // The position is the index in customers that onSelectionChanged gave the label. The
            // bounds check skips a label whose index no longer exists.
            if (position >= 0 && position < customers.size()) {
                customers.get(position).selected = false;
                onSelectionChanged();
            }
        });
        String lastUpdate = PreferenceStore.getString(context, "QP_LAST_UPDATE");
        // The value "-1" is treated as meaning no download time is saved, and the label keeps its
        // layout text.
        if (!lastUpdate.equals("-1")) {
            last_update.setText(lastUpdate);
        }
        // Reads only the local table; nothing here calls the server.
        loadCustomers();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reloads the customers from the Customer table; earlier selections are dropped.
     */
    public void loadCustomers() {
        // The static list is cleared and refilled in place, because getCustomers hands out this
        // same object.
        customers.clear();
        customers.addAll(new Select().from(Customer.class).execute());
        // Reapplies the current search to the fresh rows, then recounts the selection from them.
        filter(query);
        onSelectionChanged();
    }

    /**
     * Shows the customers whose name, SMC, yellow card or mobile contains the text, in any letter case.
     */
    public void filter(String text) {
        // Null counts as empty. English lowercasing gives the same matches whatever the device
        // language is; for example, " SMC12 " becomes "smc12".
        query = text == null ? "" : text.trim().toLowerCase(Locale.ENGLISH);
        shown.clear();
        for (Customer customer : customers) {
            // customerDescription holds the mobile number (filled from FLD_MOBILE). Example: the
            // query "98" keeps a customer whose mobile is 9876543210 even if the name does not
            // match.
            if (query.isEmpty() || matches(customer.customerName) || matches(customer.smcNumber)
                    || matches(customer.yellowCard) || matches(customer.customerDescription)) {
                shown.add(customer);
            }
        }
        // The views are gone once the tab's view is destroyed; a late reply only updates the data.
        if (recyclerView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // The empty-state panels follow the whole list, not the search result. A search with no
        // hits shows an empty list, not the no-data layout.
        data_layout.setVisibility(customers.isEmpty() ? View.GONE : View.VISIBLE);
        no_data_layout.setVisibility(customers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final boolean matches(String value) {
        // A null field never matches. The query is already lowercase, so both sides compare in
        // lower case.
        return value != null && value.toLowerCase(Locale.ENGLISH).contains(query);
    }

    /**
     * Recounts the selected bills and their total, and redraws the rows and the bills' labels.
     */
    @Override
    public void onSelectionChanged() {
        // Counts over all customers, not just the shown ones, so bills picked before a search
        // still count. Example: selected dues "150" and "249.50" give 2 bills and 399.50.
        int count = 0;
        double total = 0;
        for (Customer customer : customers) {
            if (customer.selected) {
                count++;
                try {
                    total += Double.parseDouble(customer.dueAmount);
                } catch (Exception e) {
                    // A due that is not a number is logged and left out of the total, but the bill
                    // is still counted: "100" and "abc" give "2 : ₹ 100.00".
                    ErrorLogger.logError("qp_due", e);
                }
            }
        }
        // Stored before the view check, so the static total stays current even when no view is
        // bound.
        totalAmount = total;
        if (recyclerView == null) {
            return;
        }
        mAutoLabel.clear();
        for (int i = 0; i < customers.size(); i++) {
            if (customers.get(i).selected) {
                // Each label carries its index in customers, which the label click handler uses to
                // find the bill.
                mAutoLabel.addLabel(customers.get(i).smcNumber, i);
            }
        }
        // Count and total in English digits, for example "2 : ₹ 399.50". The label card is hidden
        // when nothing is selected.
        selected_bills.setText(String.format(Locale.ENGLISH, "%d : ₹ %.2f", count, total));
        label_card.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Redraws the rows so their selected state matches the flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * Downloads the operator's customers with dues (step 9) into the Customer table.
     */
    public void getAllCustomer() {
        // The request fields come from the stored operator session. CallJNI turns them into the
        // payload that ApiClient posts as step 9.
        PaymentRequestParams params = new PaymentRequestParams();
        params.setPart1(PreferenceStore.getString(context, "OPERATOR_ID"));
        params.setPart11(PreferenceStore.getString(context, "OPERATOR_CC"));
        params.setPart22(PreferenceStore.getString(context, "OPERATOR_LogIdV2"));
        new CallJNI().call(AppLogger.ApiCodes.GET_ALL_CUST, params, payload -> {
            TextBuilder.log("ENC_LOG9 ", payload);
            ApiClient.postSignedRequest(activity, 9, payload, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The spinner stays up from the start of the request until onFinish, which
                    // follows both success and failure.
                    progress.show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progress.dismiss();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        AppLogger.log("LOG_RES_9 " + response);
                        // The first data element is read before the Response check because both
                        // branches need it. A reply without it throws into the catch below.
                        JSONObject first = response.getJSONArray("data").getJSONObject(0);
                        if (response.getString("Response").equals("Success")) {
                            JSONArray rows = first.getJSONArray("CustomerData");
                            // The table holds only the latest download.
                            new Delete().from(Customer.class).execute();
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                Customer customer = new Customer();
                                customer.customerName = row.getString("FLD_CUST_NAME");
                                customer.smcNumber = row.getString("FLD_SMC");
                                customer.dueAmount = row.getString("FLD_DUE_AMOUNT");
                                customer.customerInvoiceId = row.getString("FLD_INVOICE_ID");
                                customer.customerId = row.getString("FLD_ID");
                                customer.customerDescription = row.getString("FLD_MOBILE");
                                // Optional fields become null when absent. A missing required
                                // field above throws instead, which stops the loop: the table
                                // keeps only the rows saved so far.
                                customer.planName = row.optString("FLD_PLAN_NAME", null);
                                customer.status = row.optString("FLD_CUST_STATUS", null);
                                customer.customerAddress = row.optString("FLD_FULL_ADDRESS", null);
                                customer.maxRetailPrice = row.optString("FLD_MRP", null);
                                customer.yellowCard = row.optString("FLD_YELLOW", null);
                                customer.remarks = row.optString("FLD_REMARKS", null);
                                // Records the row's place in the server's order.
                                customer.customerPosition = i;
                                customer.save();
                            }
                            // The time of this download, in English with a 12-hour clock and an
                            // AM/PM marker. It is stored so that onCreateView can show it next
                            // time.
                            String now = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH).format(new Date());
                            PreferenceStore.putString(context, "QP_LAST_UPDATE", now);
                            // The view may be gone if the tab closed while the request ran; the
                            // time is still stored.
                            if (last_update != null) {
                                last_update.setText(now);
                            }
                            // Rebuilds the screen from the rows just written, with the current
                            // search reapplied.
                            loadCustomers();
                        } else if (response.getString("Response").equals("Failure")) {
                            String status = first.getString("Status");
                            // An expired session is handed to handleInvalidToken; any other status
                            // is shown as a localized toast.
                            if (status.equals("Invalid Token")) {
                                AppLogger.handleInvalidToken(activity);
                            } else {
                                Dialogs.showErrorToast(activity, StringUtils.localize(status));
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors, including a missing required field, are only logged; the
                        // user sees no message.
                        ErrorLogger.logError("get_all_cust", e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The stored customers stay as they were; only a generic retry message is
                    // shown.
                    ErrorLogger.logError("get_all_cust", throwable);
                    Dialogs.showErrorToast(activity, "Try again later");
                }
            });
        });
    }

    /**
     * Pays this customer's bill now, together with any bills already selected.
     */
    public void onSubmitClicked(Customer customer, AlertDialog dialog, View view) {
        // The bill is selected and counted before the click, so pay_offline's handler runs with it
        // already in the selection and in totalAmount.
        dialog.dismiss();
        customer.selected = true;
        onSelectionChanged();
        pay_offline.performClick();
    }

    /**
     * Closes the dialog and leaves the selection as it is.
     */
    public static void onDismissClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens the phone's new-contact screen with the customer's name and mobile filled in.
     */
    public class ContactClickListener implements View.OnClickListener {
        /**
         * The customer whose name and mobile fill the contact form. As an inner class, the
         * listener uses the fragment's startActivity and eventName.
         */
        public final Customer customer;

        public ContactClickListener(Customer customer) {
            this.customer = customer;
        }

        @Override
        public void onClick(View v) {
            try {
                // Insert.ACTION with the raw-contact type opens the system's add-contact form
                // rather than saving a contact directly.
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, customer.customerName);
                // customerDescription holds the mobile number, so it fills the phone field.
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, customer.customerDescription);
                startActivity(intent);
                // Logged only when startActivity succeeded. If no app handles the intent, it
                // throws, the empty catch swallows the exception, and no event is logged.
                ErrorLogger.logEvent(eventName, "QP_USER_INFO", "CONTACT");
            } catch (Exception ignored) {
            }
        }
    }
}
