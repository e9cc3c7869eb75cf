/*
 * Receives a request message, sends it as step 7 through ApiClient.postSignedRequest and fills a
 * CustSingleViewActivity customer screen from the JSON reply. The handler hides the info layout
 * and shows the activity's helper on start, then dismisses the helper on finish. In between it
 * either fills in name, contact, dates, status, due amount, operator details and packs, or shows a
 * localized error. It writes straight into the activity's public view and state fields, so those
 * must exist before a message arrives, and it saves customer identifiers to PreferenceStore.
 */
package unnamed;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.CustSingleViewActivity;
import in.scv.lite.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerInfoCallback2 implements StringCallback {
    public final CustSingleViewActivity activity;

    public CustomerInfoCallback2(CustSingleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String requestMsg) {
        TextBuilder.log("JNIRESSS ", requestMsg);
        // Step 7 becomes the value 700 inside the parameters ApiClient builds.
        ApiClient.postSignedRequest(activity, 7, requestMsg, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                AppLogger.log("CUST_INFO " + response.toString());

                try {

                    // A Response value other than Success or Failure leaves the screen as onStart
                    // left it, with the info layout hidden.
                    if (response.get("Response").equals("Success")) {

                        // The layout is made visible before parsing, so a missing field later
                        // leaves it shown with only the views set before the failing line.
                        activity.cust_info_layout.setVisibility(View.VISIBLE);
                        // Customer fields come from data[0].CustomerData[0]; an empty array makes
                        // getJSONObject throw into the catch below.
                        JSONObject obj = response.getJSONArray("data").getJSONObject(0);
                        obj = obj.getJSONArray("CustomerData").getJSONObject(0);
                        activity.cust_name.setText(obj.getString("FLD_CUST_NAME"));
                        activity.cust_mob.setText(obj.getString("FLD_MOBILE"));

                        //autopay date
                        String day = obj.getString("FLD_AUTOPAY_DATE");
                        // Autopay and disconnection days are rendered with different ordinal lists
                        // from the activity.
                        CustSingleViewActivity.checkDay(activity, day, activity.dayOrdinals, activity.auto_pay_dt);
                        //autopay dc date
                        AppLogger.log("CUST_INFO " + obj.getString("FLD_DISCONN_DATE"));
                        CustSingleViewActivity.checkDay(activity, obj.getString("FLD_DISCONN_DATE"), activity.dayOrdinalsFrom5, activity.auto_dc_dt);
                        PreferenceStore.putString(activity, "CUST_SMCID", obj.getString("FLD_ID"));

                        activity.cust_total_val.setText(obj.getString("FLD_FULL_ADDRESS"));
                        activity.cust_mrp.setText(obj.getString("FLD_CITY"));
                        activity.cust_due.setText(String.format("%s%s", activity.rupee_symbol, obj.getString("FLD_DUE_AMOUNT")));

                        // The due amount is truncated toward zero before the check, so 149.50
                        // shows the pay button while 0.75 hides it; a non-numeric value throws
                        // NumberFormatException into the catch below.
                        double val = Double.parseDouble(obj.getString("FLD_DUE_AMOUNT"));
                        int value = (int) val;
                        if (value > 0) {
                            activity.pay_amt.setVisibility(View.VISIBLE);
                        } else {
                            activity.pay_amt.setVisibility(View.GONE);
                        }

                        try {

                            // Reformats the activation date from year-month-day to day, short
                            // month name and year; if it cannot be parsed, the raw string is shown
                            // instead.
                            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(obj.getString("FLD_ACT_DATE"));
                            SimpleDateFormat newDateFormat = new SimpleDateFormat("dd-MMM-yyyy",Locale.getDefault());
                            activity.cust_activated.setText(newDateFormat.format(d));

                        } catch (ParseException e) {
                            activity.cust_activated.setText(obj.getString("FLD_ACT_DATE"));
                        }

                        activity.remark_input.setText(obj.getString("FLD_REMARKS"));
                        activity.yelow_code_input.setText(obj.getString("FLD_YELLOW_CARD_INFO"));

                        // Operator details come from the first entry of FLD_OPERATOR_INFO, and the
                        // contact name is shown as name and company joined by a comma.
                        JSONObject operator = obj.getJSONArray("FLD_OPERATOR_INFO").getJSONObject(0);
                        activity.cust_dt_code.setText(operator.getString("FLD_CC_CODE"));
                        activity.cust_cn_name.setText(operator.getString("FLD_NAME")
                                .concat(",")
                                .concat(operator.getString("FLD_COMPANY_NAME")));

                        activity.cust_rbuzz_id.setText(operator.getString("FLD_ID"));
                        activity.cust_opr_mobile.setText(operator.getString("FLD_MOBILE"));


                        // Lower-cased substring test, so Yes, YES or yes anywhere in the value
                        // marks the customer as churn.
                        if (obj.getString("FLD_PRORATED_PRICE").toLowerCase().contains("yes")) {
                            activity.isChurn = true;
                        } else {
                            activity.isChurn = false;
                        }

                        // The tag is reset before the status checks so only the churn branch shows
                        // the special-price label. Status 0 wins even for churn customers, status
                        // 1 is INACTIVE only when not churn, and otherwise churn gives CHURN. Any
                        // other status on a non-churn customer matches no branch and leaves
                        // cust_status and isActive as they were.
                        activity.cust_price_tag.setText("DUE AMOUNT");
                        activity.cust_price_tag.clearAnimation();

                        //customer info status ACTIVE | INACTIVE //

                        if (obj.getString("FLD_CUST_STATUS").equals("0")) {
                            activity.isActive = true;
                            activity.cust_status.setText("ACTIVE");
                            activity.cust_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.active, 0, 0, 0);
                            activity.cust_price_tag.clearAnimation();
                        } else if (obj.getString("FLD_CUST_STATUS").equals("1") && !activity.isChurn) {
                            activity.isActive = false;
                            activity.cust_status.setText("INACTIVE");
                            activity.cust_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.inactive, 0, 0, 0);
                        } else if (activity.isChurn) {
                            activity.isActive = false;
                            activity.cust_status.setText("CHURN");
                            activity.cust_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.inactive, 0, 0, 0);
                            activity.cust_price_tag.setText("CHURN SPECIAL PRICE");
                            Dialogs.fadeIn(activity.cust_price_tag);
                        }

                        // The raw strings are kept on the activity for later steps, such as the
                        // amount to pay.
                        activity.payAmount = obj.getString("FLD_DUE_AMOUNT");
                        activity.smc = obj.getString("FLD_SMC");
                        activity.custId = obj.getString("FLD_ID");
                        activity.stbNo = obj.getString("FLD_STB");
                        activity.custName = obj.getString("FLD_CUST_NAME");

                        // Stored under CUST_ID; the same FLD_ID was also stored as CUST_SMCID
                        // above.
                        PreferenceStore.putString(activity.getApplicationContext(),
                                "CUST_ID", activity.custId);

                        activity.cust_smc.setText(String.format("SMC #%s", obj.getString("FLD_SMC")));

                        CustSingleViewActivity.loadPacks(activity, obj.getJSONArray("tblsummary"));

                    } else if (response.get("Response").equals("Failure")) {

                        // The error is read from data[0], using Status when it is present and
                        // non-null and Text otherwise; Invalid Token goes to
                        // AppLogger.handleInvalidToken instead of a toast.
                        JSONArray jsonArray = response.getJSONArray("data");
                        if (!jsonArray.getJSONObject(0).isNull("Status")) {
                            if (jsonArray.getJSONObject(0).getString("Status").equals("Invalid Token")) {
                                AppLogger.handleInvalidToken(activity);
                            } else {
                                Dialogs.showErrorToast(activity, StringUtils.localize(jsonArray.getJSONObject(0).getString("Status")));
                            }
                        } else {
                            String message = jsonArray.getJSONObject(0).getString("Text");
                            message = StringUtils.localize(message);
                            Dialogs.showErrorToast(activity, message);
                        }
                    }


                } catch (Exception e) {

                    // Parsing errors are only logged, with no message shown to the user.
                    ErrorLogger.logError("CUST_INFO", e);
                    AppLogger.log(" CUST_INFO " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // Transport failures are only logged; onFinish still dismisses the helper.
                ErrorLogger.logError("CUST_INFO__", throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
                activity.cust_info_layout.setVisibility(View.GONE);
                activity.helper.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                activity.helper.dismiss();
            }
        });

    }
}
