/*
 * Shows one customer's details and packs, with day pickers for auto_pay and auto_dc, and sends
 * changes for that card. onCreate builds two rows of checkable day items, then asks CallJNI for
 * the customer, reseller and pack data, which goes to CustomerInfoCallback2 with this activity.
 * loadPacks and checkDay are static helpers that fill the pack list and tick a given day. Submit
 * buttons gather the chosen day or typed text into a PaymentRequestParams and pass it to
 * submitRemark. submitRemark lets CallJNI build the request body and posts it through ApiClient.
 */
package in.scv.lite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.jni.CallJNI;
import in.scv.lite.util.CheckableLinearLayout;
import in.scv.lite.util.ExpandableLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.AutoDcDayClickListener;
import unnamed.AutoPayDayClickListener;
import unnamed.CustomerInfoCallback2;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.LoadingDialog;
import unnamed.PackClickListener;
import unnamed.PackDeleteCallback;
import unnamed.PackRemoveListener;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.StringCallback;
import unnamed.StringUtils;
import unnamed.SubmitClickListener;
import unnamed.TextBuilder;

public class CustSingleViewActivity extends BaseActivity {
    /**
     * Loading dialog shown while submitRemark's request is in flight and dismissed when it
     * finishes.
     */
    public LoadingDialog helper;
    @BindView(R.id.cust_name)
    public AppCompatTextView cust_name;
    @BindView(R.id.cust_smc)
    public AppCompatTextView cust_smc;
    @BindView(R.id.cust_mob)
    public AppCompatTextView cust_mob;
    @BindView(R.id.cust_cn_name)
    public AppCompatTextView cust_cn_name;
    @BindView(R.id.cust_status)
    public AppCompatTextView cust_status;
    @BindView(R.id.cust_opr_mobile)
    public AppCompatTextView cust_opr_mobile;
    @BindView(R.id.cust_mrp)
    public AppCompatTextView cust_mrp;
    @BindView(R.id.pay_amt)
    public AppCompatTextView pay_amt;
    @BindView(R.id.cust_due)
    public AppCompatTextView cust_due;
    @BindView(R.id.cust_price_tag)
    public AppCompatTextView cust_price_tag;
    @BindView(R.id.cust_total_val)
    public AppCompatTextView cust_total_val;
    @BindView(R.id.cust_dt_code)
    public AppCompatTextView cust_dt_code;
    @BindView(R.id.cust_activated)
    public AppCompatTextView cust_activated;
    @BindView(R.id.cust_rbuzz_id)
    public AppCompatTextView cust_rbuzz_id;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.pack_name)
    public AppCompatTextView pack_name;
    @BindView(R.id.add_pack_parent)
    public LinearLayout add_pack_parent;
    @BindView(R.id.cust_info_layout)
    public LinearLayout cust_info_layout;
    @BindView(R.id.exp_cust_info_layout)
    public ExpandableLayout exp_cust_info_layout;
    @BindView(R.id.exp_reseller_info_layout)
    public ExpandableLayout exp_reseller_info_layout;
    @BindView(R.id.exp_pack_info_layout)
    public ExpandableLayout exp_pack_info_layout;
    @BindView(R.id.view_divider)
    public View view_divider;
    @BindView(R.id.addon_bouqt)
    public AppCompatTextView addon_bouqt;
    @BindView(R.id.auto_pay_dt)
    public LinearLayout auto_pay_dt;
    @BindView(R.id.Submit_auto_pay)
    public AppCompatTextView Submit_auto_pay;
    @BindView(R.id.auto_pay_layout)
    public ExpandableLayout auto_pay_layout;
    @BindView(R.id.auto_dc_dt)
    public LinearLayout auto_dc_dt;
    @BindView(R.id.Submit_auto_dc)
    public AppCompatTextView Submit_auto_dc;
    @BindView(R.id.auto_dc_layout)
    public ExpandableLayout auto_dc_layout;
    @BindString(R.string.rupee_symbol)
    public String rupee_symbol;
    @BindView(R.id.yellow_exp_layout)
    public ExpandableLayout yellow_exp_layout;
    @BindView(R.id.remark_exp_layout)
    public ExpandableLayout remark_exp_layout;
    @BindView(R.id.remark_input)
    public AppCompatTextView remark_input;
    @BindView(R.id.yelow_code_input)
    public AppCompatTextView yelow_code_input;

    /**
     * The loaded customer: smc, payAmount (the due), custId, stbNo, custName and packDt (the base
     * pack's group data) start as null. They must be set before a submit, or the request carries
     * null for the card number.
     */
    public String smc, payAmount, custId, packDt;
    public String stbNo, custName;
    public String renewType = "renew";
    public String rbuzzType = "rbuzz";
    /**
     * Last day code returned by getSelectedDay, or text read from a dialog's input field.
     */
    public String selectedDay;

    /**
     * dayOrdinals labels the auto_pay rows, where row i stands for day i+1; dayOrdinalsFrom5
     * labels the auto_dc rows, where row i stands for day i+5.
     */
    public String[] dayOrdinals = {"1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th",
            },
            dayOrdinalsFrom5 = {"5th", "6th", "7th", "8th", "9th", "10th", "11th", "12th",
            };

    /** isChurn: a prorated (churned) customer; isActive: status "0". */
    public boolean isChurn = false, isActive = false;

    /**
     * Unchecks the first daysOrdinal.length children of container. Each of them must be a
     * CheckableLinearLayout or the cast throws. The container needs at least that many children.
     */
    public final void clearChecks(String[] daysOrdinal, ViewGroup container) {

        for (int i = 0; i < daysOrdinal.length; i++) {
            CheckableLinearLayout childChk = (CheckableLinearLayout) container.getChildAt(i);
            if (childChk.checked) {
                childChk.setChecked(false);
            }

        }
    }

    /**
     * Turns the checked row back into a two-digit day, or "-1" if no row is checked; if several
     * are checked the last one wins. Arrays.equals compares contents, so passing dayOrdinalsFrom5
     * adds 5 to the index instead of 1. Row 2 checked gives "07" there and "03" with dayOrdinals.
     */
    public final String getSelectedDay(String[] daysOrdinal, ViewGroup container) {
        String value = "-1";
        for (int i = 0; i < daysOrdinal.length; i++) {
            CheckableLinearLayout childChk = (CheckableLinearLayout) container.getChildAt(i);
            if (childChk.checked) {
                if(Arrays.equals(daysOrdinal, dayOrdinalsFrom5)){
                    value = String.format(Locale.getDefault(), "%02d", i + 5);
                }else{
                    value = String.format(Locale.getDefault(), "%02d", i + 1);
                }
            }
        }

        TextBuilder.log("CHECK {} ", value);

        return value;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cust_single_view);

        ButterKnife.bind(this);

        toolbar.setTitle("Customer Single View");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        helper = new LoadingDialog(this);
        ErrorLogger.logScreen(this, "SINGLE VIEW");


        // Cleared first so the rows added below are the only children and their positions match
        // the array indexes.
        auto_dc_dt.removeAllViews();
        auto_pay_dt.removeAllViews();


        // auto_dc rows use dayOrdinalsFrom5 and auto_pay rows use dayOrdinals; clear,
        // getSelectedDay and checkDay must be called with the same pairings.
        for (int i = 0; i < dayOrdinalsFrom5.length; i++) {
            View recruitView = getLayoutInflater().inflate(R.layout.day_cb_item, auto_dc_dt, false);
            AppCompatTextView c_date = recruitView.findViewById(R.id.c_date);
            CheckableLinearLayout ll_data = recruitView.findViewById(R.id.ll_data);

            c_date.setText(dayOrdinalsFrom5[i]);
            ll_data.setChecked(false);

            // The tag records the row index, the position that maps back to a day.
            recruitView.setTag(i);

            // The listener receives the row's checkable layout, while the click is taken on the
            // label.
            c_date.setOnClickListener(new AutoDcDayClickListener(this,ll_data));
            auto_dc_dt.addView(recruitView);
        }
        auto_dc_dt.invalidate();

        for (int i = 0; i < dayOrdinals.length; i++) {
            View recruitView = getLayoutInflater().inflate(R.layout.day_cb_item, auto_pay_dt, false);
            AppCompatTextView c_date = recruitView.findViewById(R.id.c_date);
            CheckableLinearLayout ll_data = recruitView.findViewById(R.id.ll_data);

            c_date.setText(dayOrdinals[i]);
            ll_data.setChecked(false);

            recruitView.setTag(i);

            c_date.setOnClickListener(new AutoPayDayClickListener(this,ll_data));
            auto_pay_dt.addView(recruitView);
        }
        auto_pay_dt.invalidate();


        if (getIntent() != null) {
            toolbar.setTitle("SMC #" + getIntent().getStringExtra("FLD_SMC"));

            // Details request for the card in the FLD_SMC extra. The operator id, cc and log id
            // come from saved preferences, and part20 lists the sections asked for.
            PaymentRequestParams pr = new PaymentRequestParams();
            pr.part5 = "-1";
            pr.setPart1(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_ID"));
            pr.setPart4(getIntent().getStringExtra("FLD_SMC"));
            pr.part9 = "1";
            pr.setPart11(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_CC"));
            pr.part20 = "Customer,Reseller,Pack";
            pr.part21 = "16";
            pr.setPart22(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_LogIdV2"));


            // Loads the customer, reseller and pack sections for the card. The results arrive in
            // CustomerInfoCallback2.
            new CallJNI().call(AppLogger.ApiCodes.YEL_ADC_REMARK, pr, new CustomerInfoCallback2(this));

        }

    }


    /**
     * Unchecks every day in one picker and re-enables that picker's submit button, which pressing
     * submit disabled.
     */
    @OnClick({ R.id.clear_auto_dc, R.id.clear_auto_pay })
    public void clear(View view) {
        if (view.getId() == R.id.clear_auto_dc) {
            clearChecks(dayOrdinalsFrom5, auto_dc_dt);
            Submit_auto_dc.setEnabled(true);
        } else if (view.getId() == R.id.clear_auto_pay) {
            clearChecks(dayOrdinals, auto_pay_dt);
            Submit_auto_pay.setEnabled(true);
        }
    }


    @OnClick({ R.id.Submit_auto_pay, R.id.Submit_auto_dc,
            R.id.yelow_code_submit,
            R.id.remark_submit,
    })
    public void clickbyDCPAY(View view) {

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Both day submits send the same fields and differ only in part9: "1" for auto_dc, "4" for
        // auto_pay. part12 carries the day code, "-1" when nothing is ticked.
        if (view.getId() == R.id.Submit_auto_dc) {
            selectedDay = getSelectedDay(dayOrdinalsFrom5, auto_dc_dt);
            PaymentRequestParams pr = new PaymentRequestParams();
            pr.setPart4(smc);
            pr.setPart1(PreferenceStore.getString(this, "OPERATOR_ID"));
            pr.setPart22(PreferenceStore.getString(this, "OPERATOR_LogIdV2"));
            pr.setPart11(PreferenceStore.getString(this, "OPERATOR_CC"));
            pr.setPart12(selectedDay);
            pr.part9 = "1";

            // In the code here, only clear turns this button back on.
            view.setEnabled(false);
            submitRemark(pr);

        } else if (view.getId() == R.id.Submit_auto_pay) {
            selectedDay = getSelectedDay(dayOrdinals, auto_pay_dt);

            PaymentRequestParams pr = new PaymentRequestParams();
            pr.setPart4(smc);
            pr.setPart1(PreferenceStore.getString(this, "OPERATOR_ID"));
            pr.setPart22(PreferenceStore.getString(this, "OPERATOR_LogIdV2"));
            pr.setPart11(PreferenceStore.getString(this, "OPERATOR_CC"));
            pr.setPart12(selectedDay);
            pr.part9 = "4";

            view.setEnabled(false);
            submitRemark(pr);

        }

        else if (view.getId() == R.id.yelow_code_submit) {

            view.requestFocus();
            // The current code, if any, prefills the dialog's input.
            String char2 = yelow_code_input.getText().toString();

            LayoutInflater inflater = LayoutInflater.from(this);
            View subView = inflater.inflate(R.layout.yellow_text_input, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Base_AppCompat_Light_Dialog);
            builder.setView(subView);
            final AlertDialog alertDialog = builder.create();
            final TextInputEditText change_yello_input = subView.findViewById(R.id.change_yello_input);
            if (!TextUtils.isEmpty(char2)) {
                change_yello_input.setText(char2);
            }

            AppCompatButton submit_ok = subView.findViewById(R.id.submit_ok);

            // Sending happens in SubmitClickListener when the dialog's OK button is tapped; this
            // branch only opens the dialog.
            submit_ok.setOnClickListener(new SubmitClickListener(this,change_yello_input,alertDialog));


            // Reads the prefilled value, so selectedDay holds the current code before the dialog
            // is shown.
            if (!TextUtils.isEmpty(change_yello_input.getText().toString())) {
                selectedDay = change_yello_input.getText().toString();
            }
            alertDialog.show();

        } else if (view.getId() == R.id.remark_submit) {
            view.requestFocus();

            LayoutInflater inflater = LayoutInflater.from(this);
            View subView = inflater.inflate(R.layout.change_pack_input, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Base_AppCompat_Light_Dialog);
            builder.setView(subView);
            final AlertDialog alertDialog = builder.create();

            final AppCompatEditText change_pack_input = subView.findViewById(R.id.change_pack_input);

            AppCompatButton submit_ok = subView.findViewById(R.id.btnChangePack);

            // PackClickListener receives the input field and the dialog and acts once
            // btnChangePack is tapped.
            submit_ok.setOnClickListener(new PackClickListener(this,change_pack_input,alertDialog));

            if (!TextUtils.isEmpty(change_pack_input.getText().toString())) {
                selectedDay = change_pack_input.getText().toString();
            }
            alertDialog.show();

        }

    }


    /**
     * Works in two steps: CallJNI turns pr into a request string delivered to onMessage. That
     * string is posted by ApiClient.postSignedRequest with code 21. The loading dialog shows on
     * start and is dismissed on finish, whatever the outcome.
     */
    public final void submitRemark(PaymentRequestParams pr) {
        new CallJNI().call(AppLogger.ApiCodes.YEL_ADC_REMARK, pr, new StringCallback() {
            @Override
            public void onMessage(String data) {
                TextBuilder.log("JNIRESSS ", data);
                ApiClient.postSignedRequest(CustSingleViewActivity.this, 21, data, new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String res, Throwable e) {
                        super.onFailure(statusCode, headers, res, e);
                        ErrorLogger.logError("yellow_remark_singleview", e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        helper.dismiss();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        helper.show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                        super.onSuccess(statusCode, headers, res);
                        try {

                            AppLogger.log("YELOW_INFO1DD " + res.toString());
                            // On "Success" the first data element's Text is shown. For part9 "2"
                            // or "3" the sent part12 value is copied into the yellow-code or
                            // remark field. The day submits ("1", "4") only show the message.
                            if (res.get("Response").equals("Success")) {

                                String message = res.getJSONArray("data").getJSONObject(0).getString("Text");
                                AppLogger.log("QP_ERR -- " + message);
                                Dialogs.showErrorToast(CustSingleViewActivity.this, message);
                                if (pr.part9.equals("2")) {
                                    yelow_code_input.setText(pr.part12);
                                } else if (pr.part9.equals("3")) {
                                    remark_input.setText(pr.part12);
                                }

                            }

                            // On "Failure" an "Invalid Token" status goes to
                            // AppLogger.handleInvalidToken, and any other status is localized and
                            // shown. Other Response values show nothing. A missing Response or
                            // data key throws JSONException, caught below.
                            if (res.get("Response").equals("Failure")) {
                                String status = res.getJSONArray("data").getJSONObject(0).getString("Status");
                                if (status.equals("Invalid Token")) {
                                    AppLogger.handleInvalidToken(CustSingleViewActivity.this);
                                } else
                                    Dialogs.showErrorToast(CustSingleViewActivity.this, StringUtils.localize(status));
                            }

                        } catch (JSONException e) {
                            // Parse errors are only logged; the loading dialog is still dismissed
                            // by onFinish.
                            ErrorLogger.logError("api_yellowRemark_single", e);
                            AppLogger.log("QP_ERR -- " + e.getLocalizedMessage());
                        }
                    }
                });
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow acts as back; super still runs afterwards.
        if (id == android.R.id.home) onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the pack section from the pack array. Every entry's FLD_PLAN_TOTAL is added to a total
     * that is only logged, hidden entries included, and a non-numeric total throws
     * NumberFormatException. A visible type "1" entry becomes the base pack (the last such entry
     * wins), and its URL-decoded group data goes into packDt. Other visible entries are encoded as
     * "name|price$grpData" and listed as rows whose addon_rem icon gets a PackRemoveListener.
     */
    public static void loadPacks(CustSingleViewActivity custSingleViewActivity, JSONArray jsonArray) throws JSONException, UnsupportedEncodingException {
        ArrayList<String> anAddPacks = new ArrayList<>();


        double total_pack_val = 0;

        for (int j = 0; j < jsonArray.length(); j++) {

            JSONObject jsonObjectT = jsonArray.getJSONObject(j);

            String anType = jsonObjectT.getString("FLD_PLAN_TYPE");
            String anPackName = jsonObjectT.getString("FLD_PLAN_NAME");
            String anMrp = jsonObjectT.getString("FLD_PRICE_ID");
            String anId = jsonObjectT.getString("FLD_PLAN_ID");
            String anPrice = jsonObjectT.getString("FLD_PLAN_TOTAL");
            String anGrpData = jsonObjectT.getString("FLD_GRP_DATA");
            //0 for true
            boolean anVisibility = jsonObjectT.getString("FLD_HIDDEN_STATUS").equals("0");


            total_pack_val += Double.parseDouble(anPrice);
            if (anType.equals("1") && anVisibility) {
                custSingleViewActivity.pack_name.setText(anPackName);
                custSingleViewActivity.packDt =  URLDecoder.decode(anGrpData, "UTF-8");
            } else {
                if (anVisibility) {
                    StringBuilder builder = new StringBuilder()
                            .append(anPackName)
                            .append("|")
                            .append(anPrice)
                            .append("$")
                            .append(anGrpData);
                    anAddPacks.add(builder.toString());
                }
            }
        }
        AppLogger.log("TOTAL_VAL_PACK "+total_pack_val);

        // With no visible add-ons, the container, heading and divider are left unchanged.
        if (anAddPacks.size() > 0) {
            custSingleViewActivity.add_pack_parent.removeAllViews();
            for (int j = 0; j < anAddPacks.size(); j++) {
                custSingleViewActivity.addon_bouqt.setVisibility(View.VISIBLE);
                custSingleViewActivity.view_divider.setVisibility(View.VISIBLE);
                View recruitView = custSingleViewActivity.getLayoutInflater().inflate(R.layout.add_pack_payment_row_item, null);
                AppCompatTextView addon_name = recruitView.findViewById(R.id.addon_name);
                AppCompatTextView addon_val = recruitView.findViewById(R.id.addon_val);
                AppCompatImageView addon_rem = recruitView.findViewById(R.id.addon_rem);
                String anPack = anAddPacks.get(j);
                // Parsed back from the encoding above: "Sports|49.00$x" gives name "Sports" and
                // value "49.00", taken from after the last | up to the first $.
                String packSplit = anPack.split("\\|")[0];
                String packVal = anPack.substring(anPack.lastIndexOf("|") + 1, anPack.indexOf("$"));

                addon_name.setText(packSplit);
                addon_val.setText(String.format("%s %s %s",
                        "Amount ", custSingleViewActivity.getString(R.string.rupee_symbol), packVal));
                // The tag is the add-on's index in anAddPacks, the same list handed to each
                // PackRemoveListener.
                addon_rem.setTag(j);

                custSingleViewActivity.add_pack_parent.addView(recruitView);

                addon_rem.setOnClickListener(new PackRemoveListener(custSingleViewActivity,anAddPacks));
            }
            custSingleViewActivity.add_pack_parent.requestLayout();
        }
    }

    /**
     * Sends a pack cancel request for this card. The outcome is handled by PackDeleteCallback
     * together with the tapped view.
     */
    public static void cancelPack(CustSingleViewActivity custSingleViewActivity, View view, String anDelpack) {
        AppLogger.log(" delt "+anDelpack);
        PaymentRequestParams paymentRequestParams = new PaymentRequestParams();
        paymentRequestParams.setPart1(PreferenceStore.getString(custSingleViewActivity, "OPERATOR_ID"));
        paymentRequestParams.setPart11(PreferenceStore.getString(custSingleViewActivity, "OPERATOR_CC"));
        paymentRequestParams.setPart22(PreferenceStore.getString(custSingleViewActivity, "OPERATOR_LogIdV2"));
        paymentRequestParams.setPart4(custSingleViewActivity.smc);
        // part12 carries the pack to cancel and part13 marks the request as a pack cancel; the
        // card in part4 is the one held in smc.
        paymentRequestParams.part12 = anDelpack;
        paymentRequestParams.part13 = "packCancel";
        paymentRequestParams.setPart17(PreferenceStore.getString(custSingleViewActivity, "CUST_SMCID"));
        new CallJNI().call(AppLogger.ApiCodes.YEL_ADC_REMARK, paymentRequestParams, new PackDeleteCallback(custSingleViewActivity, view));
    }

    /**
     * Ticks the row for day anMonthDatePay and unticks every other row. For dayOrdinalsFrom5 the
     * row is day minus 5 ("07" ticks row 2, "7th"); for other arrays it is day minus 1. A day
     * outside the list leaves all rows unticked. A non-numeric value throws NumberFormatException.
     */
    public static void checkDay(CustSingleViewActivity custSingleViewActivity, String anMonthDatePay, String[] dayOrdinals, ViewGroup container) {

        for (int i = 0; i < dayOrdinals.length; i++) {
            CheckableLinearLayout childChk = (CheckableLinearLayout) container.getChildAt(i);
            if(Arrays.equals(dayOrdinals, custSingleViewActivity.dayOrdinalsFrom5)){
                if((i==(Integer.parseInt(anMonthDatePay)-5))){
                    childChk.setChecked(true);
                }else{
                    childChk.setChecked(false);
                }
            } else if((i+1) == Integer.parseInt(anMonthDatePay)){
                childChk.setChecked(true);
            }else{
                childChk.setChecked(false);
            }


        }
    }




}
