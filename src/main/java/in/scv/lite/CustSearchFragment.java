/*
 * Runs the customer search screen: the user picks a search kind in the spinner, types or scans a
 * value, and custSearchSubmit packs it with the operator values from PreferenceStore into a
 * PaymentRequestParams. requestCustInfo passes those params to CallJNI, posts the resulting
 * message through ApiClient, and reads one of several response shapes. A response can fill the
 * shared devices list for the recycler, start a second lookup by smartcard, or fill the detail
 * panel. Filling the detail panel stores smcNumber, customerId, dueAmount, prorated and active,
 * which the pay, add-pack, pack-change, pack-cancel and auto-day actions read later. The two day
 * pickers are rows built in onActivityCreated whose child index maps to a day number in
 * getCheckedDay and checkDayOption. Both request methods show and dismiss progressHandler, which
 * onActivityCreated creates, so no request can start before the view is set up.
 */
package in.scv.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.adapter.CustSMCAdapter;
import in.scv.lite.barcode.BarcodeActivity;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.util.CheckableLinearLayout;
import in.scv.lite.util.ExpandableLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.ApiClient;
import unnamed.CardInputClickListener;
import unnamed.DeviceItem;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.FragmentCallback;
import unnamed.LoadingDialog;
import unnamed.OnMainInterface;
import unnamed.PackDeleteCallback;
import unnamed.PackRemoveListener;
import unnamed.PaymentCallback;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.StringCallback;
import unnamed.StringUtils;
import unnamed.TextBuilder;
import unnamed.YellowCodeClickListener;

/**
 * The fragment hands itself to CustSMCAdapter as its SMCListener and to several helper listeners
 * and callbacks (CardInputClickListener, YellowCodeClickListener, PackRemoveListener,
 * PaymentCallback, PackDeleteCallback). Those helpers receive this same instance, and its public
 * fields and views hold all screen state, so nothing is kept elsewhere between requests.
 */
public class CustSearchFragment extends Fragment implements FragmentCallback, CustSMCAdapter.SMCListener {

    public Unbinder unbinder;
    /**
     * Assigned in onAttach by casting the host activity. onCreate, the dialogs, the layout manager
     * and most preference reads depend on it, so it must be set before any of them run.
     */
    public MainActivity mainActivity;
    /**
     * Created in onActivityCreated. The onStart and onFinish callbacks of both HTTP handlers show
     * and dismiss it, so a request started before onActivityCreated would find it null.
     */
    public LoadingDialog progressHandler;

    @BindView(R.id.search_req_val)
    public AppCompatEditText search_req_val;
    @BindView(R.id.search)
    public AppCompatTextView search;
    @BindView(R.id.cust_info_layout)
    public LinearLayout cust_info_layout;
    @BindView(R.id.cust_name)
    public AppCompatTextView cust_name;
    @BindView(R.id.cust_mob)
    public AppCompatTextView cust_mob;
    @BindView(R.id.cust_smc)
    public AppCompatTextView cust_smc;
    @BindView(R.id.cust_total_val)
    public AppCompatTextView cust_total_val;
    @BindView(R.id.cust_activated)
    public AppCompatTextView cust_activated;
    @BindView(R.id.cust_mrp)
    public AppCompatTextView cust_mrp;
    @BindView(R.id.cust_due)
    public AppCompatTextView cust_due;
    @BindView(R.id.cust_status)
    public AppCompatTextView cust_status;

    @BindView(R.id.auto_pay_layout)
    public ExpandableLayout auto_pay_layout;

    @BindView(R.id.auto_dc_layout)
    public ExpandableLayout auto_dc_layout;

    @BindView(R.id.view_divider)
    public View view_divider;
    @BindView(R.id.auto_pay_dt)
    public LinearLayout auto_pay_dt;

    @BindView(R.id.auto_dc_dt)
    public LinearLayout auto_dc_dt;

    @BindView(R.id.Submit_auto_pay)
    public AppCompatTextView Submit_auto_pay;

    @BindView(R.id.Submit_auto_dc)
    public AppCompatTextView Submit_auto_dc;

    /**
     * Bound from resources and used as the prefix of the due amount in the detail panel, for
     * example the symbol followed by "250".
     */
    @BindString(R.string.rupee_symbol)
    public String rupee_symbol;
    @BindView(R.id.status_title)
    public AppCompatTextView status_title;
    @BindView(R.id.common_recycle_view)
    public LinearLayout common_recycle_view;

    @BindView(R.id.cust_info_layout_pack)
    public ExpandableLayout exp_pack_info_layout;

    @BindView(R.id.cust_info_layout_reseller)
    public ExpandableLayout exp_reseller_info_layout;

    @BindView(R.id.cust_info_layout_customer)
    public ExpandableLayout exp_cust_info_layout;

    @BindView(R.id.remark_input)
    public AppCompatTextView remark_input;

    @BindView(R.id.yelow_code_input)
    public AppCompatTextView yelow_code_input;

    @BindView(R.id.pack_name)
    public AppCompatTextView pack_name;

    @BindView(R.id.pay_amt)
    public AppCompatTextView pay_amt;

    @BindView(R.id.addon_bouqt)
    public AppCompatTextView addon_bouqt;

    @BindView(R.id.search_spinner)
    public AppCompatSpinner search_spinner;

    @BindView(R.id.cust_dt_code)
    public AppCompatTextView cust_dt_code;

    @BindView(R.id.cust_cn_name)
    public AppCompatTextView cust_cn_name;

    @BindView(R.id.cust_rbuzz_id)
    public AppCompatTextView cust_rbuzz_id;

    @BindView(R.id.cust_opr_mobile)
    public AppCompatTextView cust_opr_mobile;

    @BindView(R.id.remark_exp_layout)
    public ExpandableLayout remark_exp_layout;

    @BindView(R.id.yellow_exp_layout)
    public ExpandableLayout yellow_exp_layout;

    @BindView(R.id.add_pack_parent)
    public LinearLayout add_pack_parent;

    @BindView(R.id.cust_price_tag)
    public AppCompatTextView cust_price_tag;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Built lazily by setupDeviceAdapter, once for each view. onDestroyView sets it back to null,
     * so the next view's RecyclerView gets a fresh adapter rather than one tied to released views.
     */
    public CustSMCAdapter smcAdapter;

    /**
     * customerId, smcNumber and dueAmount are filled only when a single customer's details are
     * shown. Until then they are null, and addPackBtn, moreClick, quickPayCustomer and cancelPack
     * would send null values.
     */
    public String customerId;
    public String source = "rbuzz";
    public String renewAction = "renew";
    public String smcNumber;
    /**
     * URL-decoded group data of the last visible base pack, set in showPackages. moreClick opens
     * the pack change only when it is non-empty.
     */
    public String packInfo;
    public String dueAmount;
    /**
     * prorated comes from FLD_PRORATED_PRICE, and active is set by the status chain in
     * requestCustInfo. quickPayCustomer turns the pair into CHURN, ACTIVE or INACTIVE.
     */
    public boolean prorated = false;
    public boolean active = false;
    /**
     * Read from the "param1" argument in onCreate. onActivityCreated runs a search with it as soon
     * as the views exist.
     */
    public String initialParam = null;
    /**
     * Holds the last day code sent from a day picker, or text copied from a dialog input when that
     * input already has text.
     */
    public String selectedValue;

    /**
     * The spinner listener rewrites both values. Positions 0, 1 and 2 give types 1, 3 and 4.
     * custSearchSubmit treats types 1 and 2 as a smartcard value, 3 as a mobile number and 4 as a
     * value sent in part14.
     */
    public CharSequence searchHint = "Enter Smartcard number";
    public int searchType = 1;
    /**
     * CustSMCAdapter is built with this list instance. Both loaders in requestCustInfo clear it
     * and refill it in place before setupDeviceAdapter calls notifyDataSetChanged, so the field
     * must not be reassigned.
     */
    public List<DeviceItem> devices = new ArrayList<>();
    /**
     * Stored as a field, but requestCustInfo builds it and runs it at once, on the thread that
     * delivers the HTTP callback.
     */
    public Runnable deviceListLoader;

    /**
     * The row at index i of the pay picker means day i+1, giving "01" to "10". The row at index i
     * of the disconnect picker means day i+5, giving "05" to "12". The two arrays differ in
     * length, so Arrays.equals against autoDcDays tells them apart.
     */
    public String[] autoPayDays = new String[]{"1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th"};
    public String[] autoDcDays = new String[]{"5th", "6th", "7th", "8th", "9th", "10th", "11th", "12th"};

    /**
     * Walks as many children of payDt as daysarray has labels and casts each one to
     * CheckableLinearLayout. The group must therefore hold the rows built from that same array, in
     * the same order.
     */
    public final void clearCheckedItems(final String[] daysarray, final ViewGroup payDt) {
        for (int i = 0; i < daysarray.length; i++) {
            CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) payDt.getChildAt(i);
            if (checkableLinearLayout.isChecked())
                checkableLinearLayout.setChecked(false);
        }
    }

    /**
     * Returns "-1" when no row is checked. Otherwise the index of the checked row becomes a
     * two-digit day. Example: row 2 of the disconnect picker ("7th") gives 2+5 = 7, so "07". Row 9
     * of the pay picker ("10th") gives "10". If several rows were checked, the last one wins,
     * though the click handlers allow only one.
     */
    public final String getCheckedDay(final String[] daysarray, final ViewGroup payDt) {
        String selectedValue = "-1";

        for (int i = 0; i < daysarray.length; i++) {

            CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) payDt.getChildAt(i);

            if (checkableLinearLayout.isChecked()) {
                if (Arrays.equals(daysarray, autoDcDays))
                    selectedValue = String.format(Locale.getDefault(), "%02d", i + 5);
                else
                    selectedValue = String.format(Locale.getDefault(), "%02d", i + 1);

            }
        }
        TextBuilder.log("CHECK {} ", selectedValue);
        return selectedValue;
    }

    /**
     * Unchecks every row of the chosen picker and re-enables its submit button. A following submit
     * then sends "-1" as the day.
     */
    @OnClick({R.id.clear_auto_dc, R.id.clear_auto_pay})
    public void clear(final View view) {
        if (view.getId() == R.id.clear_auto_dc) {
            clearCheckedItems(autoDcDays, auto_dc_dt);
            Submit_auto_dc.setEnabled(true);
        } else if (view.getId() == R.id.clear_auto_pay) {
            clearCheckedItems(autoPayDays, auto_pay_dt);
            Submit_auto_pay.setEnabled(true);
        }
    }

    /**
     * Handles four buttons. The disconnect and pay submits send the checked day as part12, with
     * part9 set to "1" or "4" respectively. The yellow-code and remark buttons open input dialogs,
     * and the listener attached to each dialog's own button sends the value.
     */
    @OnClick({R.id.Submit_auto_pay, R.id.Submit_auto_dc, R.id.yelow_code_submit, R.id.remark_submit})
    public void clickbyDCPAY(final View view) {
        // Makes the button able to take focus, which the two dialog branches then request.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        if (view.getId() == R.id.Submit_auto_dc) {
            selectedValue = getCheckedDay(autoDcDays, auto_dc_dt);
            PaymentRequestParams params = new PaymentRequestParams();
            params.setPart4(smcNumber);
            params.setPart1(PreferenceStore.getString(getActivity(), "OPERATOR_ID"));
            params.setPart22(PreferenceStore.getString(getActivity(), "OPERATOR_LogIdV2"));
            params.setPart11(PreferenceStore.getString(getActivity(), "OPERATOR_CC"));
            params.setPart12(selectedValue);
            params.setPart9("1");
            // The submit stays disabled until another day row is tapped or the picker is cleared.
            // A second send of the same day therefore needs a new selection.
            view.setEnabled(false);
            // sendYellowRemark updates the on-screen text only when part9 is "2" or "3". Day
            // submits therefore just show the server message.
            sendYellowRemark(params);
        } else if (view.getId() == R.id.Submit_auto_pay) {
            selectedValue = getCheckedDay(autoPayDays, auto_pay_dt);
            PaymentRequestParams params = new PaymentRequestParams();
            params.setPart4(smcNumber);
            params.setPart1(PreferenceStore.getString(getActivity(), "OPERATOR_ID"));
            params.setPart22(PreferenceStore.getString(getActivity(), "OPERATOR_LogIdV2"));
            params.setPart11(PreferenceStore.getString(getActivity(), "OPERATOR_CC"));
            params.setPart12(selectedValue);
            params.setPart9("4");
            view.setEnabled(false);
            sendYellowRemark(params);
        } else if (view.getId() == R.id.yelow_code_submit) {
            view.requestFocus();
            // The code currently on screen is copied into the dialog, so the user edits the
            // existing value instead of retyping it.
            String oldValue = yelow_code_input.getText().toString();
            final View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_card_view_input, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, R.style.Theme_SCV_DialogTransparent);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();

            TextInputEditText valueInput = dialogView.findViewById(R.id.value_input);
            if (!TextUtils.isEmpty(oldValue)) {
                valueInput.setText(oldValue);
            }
            AppCompatButton submit = dialogView.findViewById(R.id.submit);
            // The listener receives the fragment, the input and the dialog. Reading and sending
            // the typed value happens there, when the dialog's button is pressed.
            submit.setOnClickListener(new CardInputClickListener(this, valueInput, dialog));
            // This runs before the dialog is shown, so selectedValue receives only the prefilled
            // text, not what the user types later.
            if (!TextUtils.isEmpty(valueInput.getText().toString())) {
                selectedValue = valueInput.getText().toString();
            }
            dialog.show();

        } else if (view.getId() == R.id.remark_submit) {
            view.requestFocus();
            final View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_remark_view_input, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, R.style.Theme_SCV_DialogTransparent);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();

            // This local EditText from the dialog hides the bound remark_input text view with the
            // same name. The dialog's field is the one passed to the listener.
            AppCompatEditText remark_input = dialogView.findViewById(R.id.remark_input);

            AppCompatButton submit = dialogView.findViewById(R.id.remark_submit);
            // The remark dialog uses YellowCodeClickListener with the remark input. The value is
            // sent from that listener when the button is pressed.
            submit.setOnClickListener(new YellowCodeClickListener(this, remark_input, dialog));
            if (!TextUtils.isEmpty(remark_input.getText().toString())) {
                selectedValue = remark_input.getText().toString();
            }
            dialog.show();
        }
    }

    /**
     * The typed value goes into exactly one of part4 (smartcard), part5 (mobile) or part14 (STB or
     * yellow card), and the other two stay "-1". requestCustInfo relies on part5 being "-1" for
     * any search that is not by mobile. Example: a mobile search for "9876543210" sends part4
     * "-1", part5 "9876543210", part14 "-1" and part9 "3".
     */
    @OnClick(R.id.search)
    public void custSearchSubmit() {
        if (TextBuilder.isEmpty(search_req_val)) {
            Dialogs.showErrorToast(getActivity(), "Enter valid SMC / STB / Mobile");
            return;
        }

        String smc_val = "-1";
        String mob_val = "-1";
        String stb_val = "-1";
        if (searchType == 1 || (searchType == 2)) {
            smc_val = search_req_val.getText().toString();
        } else if (searchType == 3) {
            mob_val = search_req_val.getText().toString();
            // Rejects non-digit input. The spinner's length filter caps a mobile number at 10
            // characters, but nothing here sets a minimum length.
            if (!TextUtils.isDigitsOnly(mob_val)) {
                Dialogs.showErrorToast(getActivity(), "Enter valid mobile Number");
                return;
            }

        } else if (searchType == 4) {
            stb_val = search_req_val.getText().toString();
        }
        PaymentRequestParams params = new PaymentRequestParams();

        // Operator values come from the application context, so this method does not depend on
        // mainActivity.
        params.setPart1(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_ID"));
        params.setPart4(smc_val);
        params.setPart5(mob_val);
        params.setPart9(String.valueOf(searchType));
        params.setPart11(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_CC"));
        params.setPart20("Customer,Reseller,Pack");
        params.setPart21("16");
        params.setPart22(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_LogIdV2"));
        params.setPart14(stb_val);
        params.setPart15(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_userMail"));

        requestCustInfo(params);
    }

    /**
     * Pays the loaded customer's due (step 6, the same request as the single view's pay button).
     * PaymentCallback reloads the customer after a successful payment.
     */
    public void quickPayCustomer() {
        PaymentRequestParams params = new PaymentRequestParams();
        params.setPart1(PreferenceStore.getString(mainActivity, "OPERATOR_ID"));
        params.setPart4(smcNumber);
        params.setPart12(cust_name.getText().toString());
        params.setPart11(PreferenceStore.getString(mainActivity, "OPERATOR_CC"));
        params.setPart17(customerId);
        params.setPart22(PreferenceStore.getString(mainActivity, "OPERATOR_LogIdV2"));
        params.setPart9("1");
        params.setPart6(dueAmount);
        // prorated is tested first. Example: status "0" with a prorated price shows ACTIVE on
        // screen, but this sends CHURN, because the prorated flag outranks active here.
        params.setPart13(prorated ? "CHURN" : active ? "ACTIVE" : "INACTIVE");
        params.setPart18("MOBAPP");
        // PaymentCallback receives the fragment, and the existing method comment notes that it
        // reloads the customer after a successful payment.
        new CallJNI().call(AppLogger.ApiCodes.CUST_PAY, params, new PaymentCallback(this));
    }

    /**
     * Passes the smartcard and customer id of the customer shown last. Both are null if no detail
     * panel has been filled yet.
     */
    public void addPackBtn() {
        Intent intent = new Intent(mainActivity, AddPackActivity.class);
        intent.putExtra("SMC", smcNumber);
        intent.putExtra("CUST_ID", customerId);
        startActivity(intent);
    }

    /**
     * Opens the base pack change once a base pack with group data has been loaded.
     */
    public void moreClick() {
        // packInfo is set only when showPackages finds a visible base pack, so this does nothing
        // before one has been loaded.
        if (!TextUtils.isEmpty(packInfo)) {
            Intent intent = new Intent(mainActivity, AddPackActivity.class);
            intent.putExtra("isPackChange", true);
            intent.putExtra("SMC", smcNumber);
            intent.putExtra("CUST_ID", customerId);
            intent.putExtra("PACK", pack_name.getText().toString());
            intent.putExtra("PACK_DT", packInfo);
            startActivity(intent);
        }
    }

    public void barcode() {
        // Request code 721 is only logged in onActivityResult, which acts on any OK result
        // whatever its request code.
        startActivityForResult(new Intent(mainActivity, BarcodeActivity.class), 721);
    }

    /**
     * Each of these handlers toggles one ExpandableLayout section with the same argument and keeps
     * no state of its own.
     */
    public void custTitle() {
        exp_cust_info_layout.toggle(true);
    }

    public void packTitle() {
        exp_pack_info_layout.toggle(true);
    }

    public void resellerTitle() {
        exp_reseller_info_layout.toggle(true);
    }

    public void remarkLayout() {
        remark_exp_layout.toggle(true);
    }

    public void yelowLayout() {
        yellow_exp_layout.toggle(true);
    }

    public void autoDc() {
        auto_dc_layout.toggle(true);
    }

    public void autoPay() {
        auto_pay_layout.toggle(true);
    }

    /**
     * The views are already bound here, because onCreateView ran first. The order matters: panels
     * are hidden, the adapter and progressHandler are created, and the day rows are built. The
     * initial search runs last, because it needs progressHandler and the day rows.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cust_info_layout.setVisibility(View.GONE);
        common_recycle_view.setVisibility(View.GONE);
        // Called while devices is still empty, so the RecyclerView gets its adapter and layout
        // manager before any search fills the list.
        setupDeviceAdapter();
        progressHandler = new LoadingDialog(mainActivity);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.search_param, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        search_spinner.setAdapter(adapter);
        // Both pickers are emptied first, so child indexes start at 0 and match the array indexes
        // used by getCheckedDay, clearCheckedItems and checkDayOption.
        auto_dc_dt.removeAllViews();
        auto_pay_dt.removeAllViews();
        for (int i = 0; i < autoDcDays.length; i++) {
            View viewDay = getLayoutInflater().inflate(R.layout.item_day_selector, auto_dc_dt, false);
            AppCompatTextView appCompatTextView = viewDay.findViewById(R.id.day_char);
            CheckableLinearLayout checkableLinearLayout = viewDay.findViewById(R.id.day_back);
            appCompatTextView.setText(autoDcDays[i]);
            checkableLinearLayout.setChecked(false);
            // The tag is the row index and is read only by the log line in the click handler.
            viewDay.setTag(i);
            // Tapping a label clears the whole picker and then checks only this row, which keeps a
            // single selection. It also re-enables the submit that clickbyDCPAY disabled after the
            // last send.
            appCompatTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLogger.log("TAG_SELE=" + ((View) v.getParent()).getTag());
                    clearCheckedItems(autoDcDays, auto_dc_dt);
                    checkableLinearLayout.setChecked(true);
                    Submit_auto_dc.setEnabled(true);
                }
            });
            auto_dc_dt.addView(viewDay);
        }
        auto_dc_dt.invalidate();
        // Same construction as the disconnect picker, for the ten pay days.
        for (int i = 0; i < autoPayDays.length; i++) {
            View viewDay = getLayoutInflater().inflate(R.layout.item_day_selector, auto_pay_dt, false);
            AppCompatTextView appCompatTextView = viewDay.findViewById(R.id.day_char);
            CheckableLinearLayout checkableLinearLayout = viewDay.findViewById(R.id.day_back);
            appCompatTextView.setText(autoPayDays[i]);
            checkableLinearLayout.setChecked(false);
            viewDay.setTag(i);
            appCompatTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLogger.log("TAG_SELE=" + ((View) v.getParent()).getTag());
                    clearCheckedItems(autoPayDays, auto_pay_dt);
                    checkableLinearLayout.setChecked(true);
                    Submit_auto_pay.setEnabled(true);
                }
            });
            auto_pay_dt.addView(viewDay);
        }
        auto_pay_dt.invalidate();

        search_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // A position outside 0 to 2 keeps the previous hint and type but gets the
                // 10-character limit set here.
                int maxCharLength = 10;
                switch (position) {
                    case 0:
                        searchHint = "Enter Smartcard number";
                        searchType = 1;
                        // Smartcard and yellow-card values may be up to 20 characters, and mobile
                        // numbers up to 10.
                        maxCharLength = 20;
                        break;
                    case 1:
                        searchHint = "Enter Mobile number";
                        searchType = 3;
                        maxCharLength = 10;
                        break;
                    case 2:
                        searchHint = "Enter Yellow Card";
                        searchType = 4;
                        maxCharLength = 20;
                        break;
                }
                search_req_val.setHint(searchHint);
                // setFilters replaces all earlier filters. The new limit applies to later edits
                // and does not trim text that is already in the field.
                search_req_val.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCharLength)});
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                search_req_val.setHint(searchHint);
            }
        });
        // Runs the argument search with the default searchType 1, so the argument is treated as a
        // smartcard number.
        if (initialParam != null) {
            search_req_val.setText(initialParam);
            custSearchSubmit();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        AppLogger.log("REQ_CODE " + requestCode);
        if (resultCode == Activity.RESULT_OK) {

            String result = data.getStringExtra("VALUE");
            String type = data.getStringExtra("TYPE");
            AppLogger.log("VALUE " + result + " " + type);
            boolean isOfferAvailable = true;
            if (type.equals("STB")) {

            } else if (type.equals("SMC")) {
                // Only the type changes; the spinner selection and hint keep whatever the user
                // last chose.
                searchType = 1;
                search_req_val.setText(result);
                custSearchSubmit();
            } else {
                isOfferAvailable = false;
            }
            if (!isOfferAvailable)
                Dialogs.showErrorToast(mainActivity, type + " is not available.");
        }
    }

    /**
     * The host must implement OnMainInterface, otherwise a RuntimeException is thrown. The cast
     * listener is kept only in a local variable.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        mainActivity = ((MainActivity) getActivity());
        if (context instanceof OnMainInterface) {
            final OnMainInterface listener = (OnMainInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnMainInterface");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorLogger.logScreen(mainActivity, "CUSTOMER SEARCH");
        if (getArguments() != null) {
            initialParam = getArguments().getString("param1");
        }

        // Asks the window to keep the soft keyboard hidden when this screen is entered.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_search, container,
                false);
        // Binding the freshly inflated view fills every @BindView field. The returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The parameter outlives view recreation, so each new view reruns the initial search until
        // the fragment itself is destroyed.
        initialParam = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields no longer point at live views. Any callbacks
        // still pending must check isAdded or getView before touching them.
        unbinder.unbind();
        // A new view's device list gets its own adapter.
        smcAdapter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Parses dayValue as an integer and checks only the row that matches it. In the disconnect
     * picker that is index day-5; in the pay picker it is index day-1. Example: "07" in the
     * disconnect picker checks index 2 ("7th"), and "03" in the pay picker checks index 2 ("3rd").
     * A day out of range leaves every row unchecked. A value that is not a number throws
     * NumberFormatException, which the catch-all in requestCustInfo turns into a hidden panel and
     * a toast.
     */
    public static void checkDayOption(final CustSearchFragment fragment, final String dayValue, final String[] daysArray, final ViewGroup daysViewGroup) {
        for (int i = 0; i < daysArray.length; i++) {
            CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) daysViewGroup.getChildAt(i);
            if (Arrays.equals(daysArray, fragment.autoDcDays)) {
                if (i == (Integer.parseInt(dayValue) - 5)) {
                    checkableLinearLayout.setChecked(true);
                } else {
                    checkableLinearLayout.setChecked(false);
                }
            } else {
                if ((i + 1) == Integer.parseInt(dayValue)) {
                    checkableLinearLayout.setChecked(true);
                } else {
                    checkableLinearLayout.setChecked(false);
                }
            }
        }
    }

    /**
     * CallJNI turns the params into a message, which is posted through ApiClient. The JSON reply
     * takes one of two shapes. If "data" is an object, its ROOT either carries an error message or
     * a CUSTOMER_DETAILS_ROOT holding a device array or a single record. If "data" is an array,
     * its CustomerData array drives a list, a second lookup or the detail panel. The method can
     * call itself once more with a smartcard-only lookup.
     */
    public void requestCustInfo(final PaymentRequestParams params) {
        // The device list is hidden at the start of every lookup, so a second lookup never shows
        // the previous list next to new details.
        common_recycle_view.setVisibility(View.GONE);
        CallJNI callJNI = new CallJNI();
        callJNI.call(AppLogger.ApiCodes.YEL_ADC_REMARK, params, new StringCallback() {
            @Override
            public void onMessage(final String message) {
                TextBuilder.log("JNIRESSS ", message);
                // The detail panel is also hidden while the request runs. Only the success
                // branches show it again.
                cust_info_layout.setVisibility(View.GONE);
                ApiClient.postSignedRequest(mainActivity, 7, message, new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(final int statusCode, final Header[] headers,
                                          final String responseString, final Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        // A transport failure is only logged. The user sees no toast, and onFinish
                        // still closes the progress dialog.
                        ErrorLogger.logError("CUST_INFO__", throwable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success and after failure, so the dialog closes
                        // either way.
                        progressHandler.dismiss();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        progressHandler.show();
                    }

                    @Override
                    public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        AppLogger.log("CUST_INFO " + response.toString());
                        try {
                            // isAdded skips responses that arrive after the fragment has left its
                            // activity. A missing "Response" key throws and is handled by the
                            // catch-all at the end.
                            if (response.get("Response").equals("Success") && isAdded()) {

                                cust_info_layout.setVisibility(View.VISIBLE);

                                if (response.optJSONObject("data") != null) {
                                    JSONObject dataJSONObject = response.getJSONObject("data").getJSONObject("ROOT");
                                    // STATUS "1" means the lookup failed, and MESSAGE holds the
                                    // text shown to the user.
                                    if (dataJSONObject.getString("STATUS").equals("1")) {
                                        cust_info_layout.setVisibility(View.GONE);
                                        Dialogs.showErrorToast(mainActivity, dataJSONObject.getString("MESSAGE"));
                                    } else {
                                        dataJSONObject = dataJSONObject.getJSONObject("CUSTOMER_DETAILS_ROOT");
                                        // An array of records means several devices match. A
                                        // single object means one match, which is looked up again
                                        // by its smartcard.
                                        if (dataJSONObject.optJSONArray("SPP_GET_CUST_DETAILS") != null) {
                                            final JSONArray custArray = dataJSONObject.getJSONArray("SPP_GET_CUST_DETAILS");
                                            common_recycle_view.setVisibility(View.VISIBLE);
                                            cust_info_layout.setVisibility(View.GONE);
                                            int len = custArray.length();
                                            // Each record is parsed on its own, so one bad record
                                            // is logged and skipped while the rest still show.
                                            // Example: with three records where the second lacks
                                            // FLD_STB, devices ends with two items.
                                            deviceListLoader = new Runnable() {
                                                @Override
                                                public void run() {
                                                    devices.clear();
                                                    AppLogger.log(custArray.length() + " len ");
                                                    for (int i = 0; i < custArray.length(); i++) {
                                                        try {
                                                            AppLogger.log(custArray.length() + " len " + i);
                                                            JSONObject custObj = custArray.getJSONObject(i);
                                                            DeviceItem item = new DeviceItem();
                                                            item.name = custObj.getString("FLD_APPLICANT_NAME");
                                                            item.yellowCard = custObj.getString("FLD_YELLOW");
                                                            item.smcId = custObj.getString("FLD_SMC");
                                                            // The displayed address is the street field and the
                                                            // city joined by a space.
                                                            item.address = custObj.getString("FLD_ADD") + " " + custObj.getString("FLD_INS_CITY");
                                                            item.stbNumber = custObj.getString("FLD_STB");
                                                            devices.add(item);
                                                        } catch (JSONException j) {
                                                            ErrorLogger.logError("api_search_custsearch", j);
                                                            AppLogger.log(j.getLocalizedMessage() + " inst ");
                                                        }
                                                    }
                                                }
                                            };
                                            deviceListLoader.run();
                                            status_title.setText("List of Devices !!");
                                            // This either creates the adapter or notifies it that
                                            // the refilled devices list has changed.
                                            setupDeviceAdapter();
                                        } else {
                                            // The follow-up lookup sets part5 to "-1" and part9 to
                                            // "1", so its reply counts as a smartcard search.
                                            JSONObject custObj = dataJSONObject.optJSONObject("SPP_GET_CUST_DETAILS");
                                            cust_info_layout.setVisibility(View.GONE);
                                            PaymentRequestParams params1 = new PaymentRequestParams();
                                            params1.setPart5("-1");
                                            params1.setPart1(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_ID"));
                                            params1.setPart4(custObj.getString("FLD_SMC"));
                                            params1.setPart9("1");
                                            params1.setPart11(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_CC"));
                                            params1.setPart20("Customer,Reseller,Pack");
                                            params1.setPart21("16");
                                            params1.setPart22(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_LogIdV2"));
                                            requestCustInfo(params1);
                                        }
                                    }
                                } else {

                                    // Second response shape. "data" is an array whose first
                                    // element holds CustomerData. An empty CustomerData array
                                    // throws on getJSONObject(0) and ends in the "Try again later"
                                    // toast.
                                    final JSONArray customerData = response.getJSONArray("data").getJSONObject(0)
                                            .getJSONArray("CustomerData");

                                    JSONObject custObj = customerData.getJSONObject(0);
                                    // Only mobile searches, where part5 is not "-1", can branch
                                    // into the list or a second lookup. Example: a mobile search
                                    // with one match looks up again by that FLD_SMC with part5
                                    // "-1", and the reply goes to the detail branch. Three matches
                                    // fill the list instead. Smartcard and STB searches always
                                    // show the first record.
                                    if (customerData.length() == 1 && !params.getPart5().equals("-1")) {
                                        cust_info_layout.setVisibility(View.GONE);
                                        PaymentRequestParams params1 = new PaymentRequestParams();
                                        params1.setPart5("-1");
                                        params1.setPart1(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_ID"));
                                        params1.setPart4(custObj.getString("FLD_SMC"));
                                        params1.setPart9("1");
                                        params1.setPart11(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_CC"));
                                        params1.setPart20("Customer,Reseller,Pack");
                                        params1.setPart21("16");
                                        params1.setPart22(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_LogIdV2"));
                                        requestCustInfo(params1);
                                    } else if (customerData.length() > 1 && !params.getPart5().equals("-1")) {
                                        common_recycle_view.setVisibility(View.VISIBLE);
                                        cust_info_layout.setVisibility(View.GONE);

                                        deviceListLoader = new Runnable() {
                                            @Override
                                            public void run() {
                                                devices.clear();
                                                AppLogger.log(customerData.length() + " len ");
                                                for (int i = 0; i < customerData.length(); i++) {
                                                    try {
                                                        AppLogger.log(customerData.length() + " len " + i);
                                                        JSONObject custObj = customerData.getJSONObject(i);
                                                        DeviceItem item = new DeviceItem();
                                                        item.name = custObj.getString("FLD_CUST_NAME");
                                                        item.smcId = custObj.getString("FLD_SMC");
                                                        item.yellowCard = custObj.getString("FLD_YELLOW");
                                                        item.address = custObj.getString("FLD_FULL_ADDRESS");
                                                        item.stbNumber = custObj.getString("FLD_STB");
                                                        devices.add(item);
                                                    } catch (JSONException j) {
                                                        ErrorLogger.logError("api_search_custsearch", j);
                                                        AppLogger.log(j.getLocalizedMessage() + " inst ");
                                                    }
                                                }
                                            }
                                        };
                                        deviceListLoader.run();
                                        // The title names the first record's customer, since all
                                        // the listed devices came from a single mobile number.
                                        status_title.setText(String.format("List of Devices on %s's", custObj.getString("FLD_CUST_NAME")));
                                        setupDeviceAdapter();
                                    } else {
                                        // Detail branch. It fills the panel from the first record
                                        // and stores the values that the later actions use.
                                        cust_name.setText(custObj.getString("FLD_CUST_NAME"));
                                        cust_mob.setText(custObj.getString("FLD_MOBILE"));
                                        // Both day pickers are checked from the server's day
                                        // values. These are the same two-digit codes that
                                        // getCheckedDay produces for the submits.
                                        final String payDay = custObj.getString("FLD_AUTOPAY_DATE");
                                        checkDayOption(CustSearchFragment.this, payDay, autoPayDays, auto_pay_dt);
                                        AppLogger.log("CUST_INFO " + custObj.getString("FLD_DISCONN_DATE"));
                                        final String offDay = custObj.getString("FLD_DISCONN_DATE");
                                        checkDayOption(CustSearchFragment.this, offDay, autoDcDays, auto_dc_dt);

                                        // This id is read back by cancelPack as part17, so the
                                        // pack-cancel request uses the customer shown last.
                                        PreferenceStore.putString(mainActivity, "CUST_SMCID", custObj.getString("FLD_ID"));

                                        cust_total_val.setText(custObj.getString("FLD_FULL_ADDRESS"));
                                        cust_mrp.setText(custObj.getString("FLD_CITY"));
                                        cust_due.setText(String.format("%s%s", rupee_symbol, custObj.getString("FLD_DUE_AMOUNT")));
                                        // The due amount is truncated to an int only to decide
                                        // whether the pay view shows. Example: "0.50" gives 0 and
                                        // hides it, while "120.75" gives 120 and shows it. The
                                        // text view and dueAmount keep the raw string.
                                        final int due = (int) Double.parseDouble(custObj.getString("FLD_DUE_AMOUNT"));
                                        if (due > 0)
                                            pay_amt.setVisibility(View.VISIBLE);
                                        else
                                            pay_amt.setVisibility(View.GONE);

                                        // Dates in year-month-day form are shown as day, short
                                        // month name and year. A value that does not parse is
                                        // shown unchanged.
                                        try {
                                            final Date activated_date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                                    .parse(custObj.getString("FLD_ACT_DATE"));
                                            final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                                            cust_activated.setText(sdf.format(activated_date));
                                        } catch (final ParseException pe) {
                                            cust_activated.setText(custObj.getString("FLD_ACT_DATE"));
                                        }

                                        remark_input.setText(custObj.getString("FLD_REMARKS"));
                                        yelow_code_input.setText(custObj.getString("FLD_YELLOW_CARD_INFO"));

                                        // Only the first operator entry is shown. The name and
                                        // company are joined with a comma.
                                        JSONObject operatorObj = custObj.getJSONArray("FLD_OPERATOR_INFO").getJSONObject(0);
                                        cust_dt_code.setText(operatorObj.getString("FLD_CC_CODE"));
                                        cust_cn_name.setText(operatorObj.getString("FLD_NAME").concat(",").concat(operatorObj.getString("FLD_COMPANY_NAME")));
                                        cust_rbuzz_id.setText(operatorObj.getString("FLD_ID"));
                                        cust_opr_mobile.setText(operatorObj.getString("FLD_MOBILE"));

                                        // The price flag is lowercased and searched for "yes", so
                                        // "YES" and "Yes" both count.
                                        prorated = custObj.getString("FLD_PRORATED_PRICE").toLowerCase().contains("yes");
                                        // The tag is reset to the plain due text first. Only the
                                        // churn branch replaces it and fades it in.
                                        cust_price_tag.setText("DUE AMOUNT");
                                        cust_price_tag.clearAnimation();

                                        // Status "0" means ACTIVE even when prorated. Status "1"
                                        // without proration means INACTIVE. Any other case with
                                        // proration means CHURN. A status other than "0" or "1"
                                        // without proration leaves the status text and active as
                                        // they were.
                                        if (custObj.getString("FLD_CUST_STATUS").equals("0")) {
                                            active = true;
                                            cust_status.setText("ACTIVE");
                                            cust_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.custom_green_dot,
                                                    0, 0, 0);
                                            cust_price_tag.clearAnimation();
                                        } else if (custObj.getString("FLD_CUST_STATUS").equals("1") && !prorated) {
                                            active = false;
                                            cust_status.setText("INACTIVE");
                                            cust_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.custom_red_dot,
                                                    0, 0, 0);
                                        } else if (prorated) {
                                            active = false;
                                            cust_status.setText("CHURN");
                                            cust_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.custom_red_dot,
                                                    0, 0, 0);
                                            cust_price_tag.setText(getString(R.string.tv_churn));
                                            Dialogs.fadeIn(cust_price_tag);
                                        }
                                        // These fields feed quickPayCustomer, addPackBtn,
                                        // moreClick and cancelPack, so they always describe the
                                        // customer whose panel is on screen.
                                        dueAmount = custObj.getString("FLD_DUE_AMOUNT");
                                        smcNumber = custObj.getString("FLD_SMC");
                                        customerId = custObj.getString("FLD_ID");
                                        PreferenceStore.putString(getActivity().getApplicationContext(), "CUST_ID", customerId);

                                        cust_smc.setText(String.format("#%s", custObj.getString("FLD_SMC")));

                                        // Fills the base pack and the add-on rows from the
                                        // record's plan summary array.
                                        showPackages(CustSearchFragment.this, custObj.getJSONArray("tblsummary"));
                                    }
                                }
                            } else if (response.get("Response").equals("Failure")) {
                                // When "Status" is null, the "Text" value is localized and shown.
                                // An "Invalid Token" status goes to the token handler. Any other
                                // status is not shown.
                                final JSONArray respArray = response.getJSONArray("data");
                                if (respArray.getJSONObject(0).isNull("Status")) {
                                    final String errorCode = respArray.getJSONObject(0).getString("Text");
                                    Dialogs.showErrorToast(getActivity(), StringUtils.localize(errorCode));
                                } else {
                                    final String dataTokenStatus = respArray.getJSONObject(0).getString("Status");
                                    if (dataTokenStatus.equals("Invalid Token"))
                                        AppLogger.handleInvalidToken(getActivity());
                                }
                            }
                        } catch (Exception je) {
                            // Catches every exception from the parsing above, including missing
                            // JSON keys and malformed numbers.
                            ErrorLogger.logError("api_cust_info", je);
                            AppLogger.log(" CUST_INFO " + je.getLocalizedMessage());
                            // A partly filled panel would mix two customers, so it is hidden.
                            if (getView() != null) cust_info_layout.setVisibility(View.GONE);
                            Dialogs.showErrorToast(mainActivity, "Try again later");
                        }
                    }
                });
            }
        });
    }


    /**
     * Creates the adapter once per view; later calls only notify it. The layout manager uses
     * mainActivity while the adapter uses getActivity, and both are the same host.
     */
    public final void setupDeviceAdapter() {
        if (smcAdapter == null) {
            smcAdapter = new CustSMCAdapter(getActivity(), devices, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(smcAdapter);
        } else
            smcAdapter.notifyDataSetChanged();

    }

    /**
     * Goes through every plan. FLD_HIDDEN_STATUS "0" marks a plan to show. The totals of all
     * plans, shown or not, add up to totalValue, which is only logged. A shown plan of type "1"
     * sets the base pack name and the decoded packInfo; if there are several, the last one wins.
     * Other shown plans become add-on strings of the form "name|total$groupdata". Example:
     * "Sports", "49.00" and "g1" give "Sports|49.00$g1".
     */
    public static void showPackages(final CustSearchFragment fragment, final JSONArray tblsummary) throws JSONException, UnsupportedEncodingException {
        double totalValue = 0;
        ArrayList<String> addons = new ArrayList<>();
        for (int i = 0; i < tblsummary.length(); i++) {
            JSONObject pack_ = tblsummary.getJSONObject(i);
            String pack_type = pack_.getString("FLD_PLAN_TYPE");
            String package_name = pack_.getString("FLD_PLAN_NAME");
            String package_price = pack_.getString("FLD_PRICE_ID");
            String package_planid = pack_.getString("FLD_PLAN_ID");
            String ptotal = pack_.getString("FLD_PLAN_TOTAL");
            String cgf = pack_.getString("FLD_GRP_DATA");
            String hideSts = pack_.getString("FLD_HIDDEN_STATUS");
            boolean shouldAdd = hideSts.equals("0");
            totalValue = totalValue + Double.parseDouble(ptotal);
            if (pack_type.equals("1") && shouldAdd) {
                fragment.pack_name.setText(package_name);
                // The group data is URL-decoded as UTF-8, so for example "%2C" becomes a comma in
                // packInfo.
                fragment.packInfo = URLDecoder.decode(cgf, "UTF-8");
            } else if (shouldAdd) {
                addons.add(package_name.concat("|").concat(ptotal).concat("$").concat(cgf));
            }
        }
        AppLogger.log("TOTAL_VAL_PACK " + totalValue);
        AppLogger.log("TOTAL_VAL_PACK1 " + fragment.packInfo);

        // Old add-on rows are removed and the add-on section hidden before the new ones are shown.
        fragment.add_pack_parent.removeAllViews();
        fragment.addon_bouqt.setVisibility(View.GONE);
        fragment.view_divider.setVisibility(View.GONE);
        if (addons.size() > 0) {
            for (int i = 0; i < addons.size(); i++) {
                fragment.addon_bouqt.setVisibility(View.VISIBLE);
                fragment.view_divider.setVisibility(View.VISIBLE);

                View itemView = fragment.getLayoutInflater().inflate(R.layout.item_cp_pack_layout, null);
                AppCompatTextView addon_bouqt_name = (AppCompatTextView) itemView.findViewById(R.id.addon_bouqt_name);
                AppCompatTextView addon_bouqt_amt = itemView.findViewById(R.id.addon_bouqt_amt);
                AppCompatImageView addon_bouqt_remove = itemView.findViewById(R.id.addon_bouqt_remove);
                String pack = addons.get(i);

                // Reverses the packing. Example: "Sports|49.00$g1" gives the name "Sports" and,
                // from the text between the last "|" and the first "$", the price "49.00". The
                // name must contain no "|" or "$" for this to work.
                String packName = pack.split("\\|")[0];
                String price = pack.substring(pack.lastIndexOf("|") + 1, pack.indexOf("$"));
                addon_bouqt_name.setText(packName);
                addon_bouqt_amt.setText(String.format("%s %s %s", "Amount ", fragment.getString(R.string.rupee_symbol), price));
                // The tag is the row's index in addons. The same addons list goes to every
                // PackRemoveListener, so the tag and the list must stay in step.
                addon_bouqt_remove.setTag(i);
                fragment.add_pack_parent.addView(itemView);

                addon_bouqt_remove.setOnClickListener(new PackRemoveListener(fragment, addons));
            }
            fragment.add_pack_parent.requestLayout();
        }
    }

    /**
     * Encodes the params with CallJNI and posts the message through ApiClient. On "Success" the
     * first data entry's "Text" is shown. part9 "2" then copies part12 into the yellow-code view
     * and "3" copies it into the remark view. On "Failure" an "Invalid Token" status goes to the
     * token handler, and any other status is localized and shown.
     */
    public final void sendYellowRemark(final PaymentRequestParams params) {
        CallJNI callJNI = new CallJNI();
        callJNI.call(AppLogger.ApiCodes.YEL_ADC_REMARK, params, new StringCallback() {
            @Override
            public void onMessage(final String message) {
                TextBuilder.log("JNIRESSS ", message);
                // Unlike requestCustInfo, this handler does not check isAdded before using the
                // fragment's views.
                ApiClient.postSignedRequest(getActivity(), 21, message, new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(final int statusCode, final Header[] headers,
                                          final String responseString, final Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        // A transport failure is only logged, and onFinish still closes the
                        // progress dialog.
                        ErrorLogger.logError("yellow_remark_custsearch", throwable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressHandler.dismiss();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        progressHandler.show();
                    }

                    @Override
                    public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            AppLogger.log("YELOW_INFO1DD " + response.toString());
                            // Success and Failure are checked one after the other, not as else-if,
                            // but a reply carries only one "Response" value, so at most one branch
                            // acts.
                            if (response.get("Response").equals("Success")) {
                                String from_api = response.getJSONArray("data").getJSONObject(0).getString("Text");
                                AppLogger.log("QP_ERR -- " + from_api);
                                Dialogs.showErrorToast(mainActivity, from_api);
                                if (params.getPart9().equals("2")) {
                                    yelow_code_input.setText(params.getPart12());
                                } else if (params.getPart9().equals("3")) {
                                    remark_input.setText(params.getPart12());
                                }
                            }
                            if (response.get("Response").equals("Failure")) {
                                final String dataTokenStatus = response.getJSONArray("data").getJSONObject(0).getString("Status");
                                if (dataTokenStatus.equals("Invalid Token")) {
                                    AppLogger.handleInvalidToken(mainActivity);
                                } else {
                                    Dialogs.showErrorToast(mainActivity, StringUtils.localize(dataTokenStatus));
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged. The user gets no message, and a
                            // disabled day submit stays disabled.
                            ErrorLogger.logError("api_yellowRemark_cust", e);
                            AppLogger.log("QP_ERR -- " + e.getLocalizedMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a cancel request for the pack described by packdetail on the current smartcard, with
     * part13 "packCancel". part17 is the customer id that the detail branch stored under
     * "CUST_SMCID". PackDeleteCallback receives the fragment and the row view, so it can act on
     * that row once the encoded request completes.
     */
    public static void cancelPack(final CustSearchFragment fragment, final View remove_view, final String packdetail) {
        AppLogger.log(" delt " + packdetail);

        PaymentRequestParams params = new PaymentRequestParams();
        params.setPart1(PreferenceStore.getString(fragment.mainActivity, "OPERATOR_ID"));
        params.setPart11(PreferenceStore.getString(fragment.mainActivity, "OPERATOR_CC"));
        params.setPart22(PreferenceStore.getString(fragment.mainActivity, "OPERATOR_LogIdV2"));
        params.setPart4(fragment.smcNumber);
        params.setPart12(packdetail);
        params.setPart13("packCancel");
        params.setPart17(PreferenceStore.getString(fragment.mainActivity, "CUST_SMCID"));

        CallJNI callJNI = new CallJNI();
        // The same CallJNI code as the search and remark requests is used. The operation is told
        // apart only by the values in params.
        callJNI.call(AppLogger.ApiCodes.YEL_ADC_REMARK, params, new PackDeleteCallback(fragment, remove_view));
    }
}
