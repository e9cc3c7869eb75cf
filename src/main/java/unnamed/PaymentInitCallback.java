/*
 * Posts a prepared payment-creation request as ApiClient request type 30 and keeps the screen's
 * progress dialog up for the call. When a "Success" reply's first transaction entry has STATUS
 * "0", it stores INVOICE_ID as the pending address, swaps the address layout for the timer layout,
 * starts a five-minute countdown and calls sendPayment with that id. Transport failures, "Failure"
 * replies and parse errors reset the payment on the activity; a non-zero STATUS only shows a
 * toast.
 */
package unnamed;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.UPIPaymentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentInitCallback implements StringCallback {
    public final UPIPaymentActivity activity;

    public PaymentInitCallback(UPIPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String result) {

        TextBuilder.log("ENC_LOG30 ", result);

        ApiClient.postSignedRequest(activity, 30, result, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String
                    res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                // A transport failure logs the status code and body, asks the user to retry and
                // resets the payment.
                AppLogger.log("ERR_LOG" + statusCode + " " + res);
                Dialogs.showErrorToast(activity, "Try again later");
                activity.resetPayment();
                ErrorLogger.logError("INIT_PAYMENT", t);
            }


            @Override
            public void onFinish() {
                super.onFinish();
                activity.progressHelper.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart(); activity.progressHelper.show();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    AppLogger.log("LOG_RES_30 " + response.toString());
                    if(response.get("Response").equals("Success")){
                        // The transaction list sits under data as a named array; only its first
                        // entry is read.
                        JSONArray jsonArray = response.getJSONObject("data").getJSONArray
                                ("HDFCUPI_PAYMENT_TRANSACTION_CREATION");

                        JSONObject responseObj = jsonArray.getJSONObject(0);

                        String status = responseObj.getString("STATUS");
                        String fld_r_id = responseObj.getString("FLD_R_ID");
                        // INVOICE_ID is stored before STATUS is checked, so pendingAddress changes
                        // even when the transaction is rejected.
                        activity.pendingAddress = responseObj.getString("INVOICE_ID");
                        String msg = responseObj.getString("RESULT_DESC");

                        // STATUS is compared as a string, so only the exact text "0" starts the
                        // payment.
                        if(status.equals("0")) {
                            ErrorLogger.logEvent("INIT_PAYMENT", "success");
                            activity.address_layout.setVisibility(View.GONE);
                            activity.timer_layout.setVisibility(View.VISIBLE);
                            // 5 * 60 * 1000 is 300000 ms, five minutes, with a tick every 1000 ms.
                            activity.countDownTimer = new PaymentCountDownTimer(activity, 5 * 60 * 1000, 1000);
                            activity.countDownTimer.start();
                            UPIPaymentActivity.sendPayment(activity, activity.pendingAddress);
                        }else{
                            Dialogs.showErrorToast(activity, "Try again!!.");
                            ErrorLogger.logEvent("INIT_PAYMENT", "failure");
                        }
                    }else if(response.get("Response").equals("Failure")){

                        JSONObject dataObject = response.getJSONObject("data");
                        // Failure replies carry their status under a different array key from
                        // success replies.
                        String status = dataObject.getJSONArray("HDFCUPI_VPA_VALIDATE").getJSONObject(0).getString("Status");
                        ErrorLogger.logEvent("INIT_PAYMENT", status);
                        if(status.equals("Invalid Token")){
                            AppLogger.handleInvalidToken(activity);
                        }
                        else{
                            Dialogs.showErrorToast(activity, StringUtils.localize(status));
                        }

                        // Reset runs for every Failure reply, after the token handling or the
                        // toast.
                        activity.resetPayment();
                    }
                } catch (Exception e) {
                    // Any exception in parsing or handling, such as a missing key, resets the
                    // payment and is logged under the "login" tag.
                    activity.resetPayment();
                    ErrorLogger.logError("login", e);
                }
            }
        });

    }
}
