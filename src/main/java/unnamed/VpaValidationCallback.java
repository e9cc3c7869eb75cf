/*
 * Validates a customer's UPI address for UPIPaymentActivity. onMessage logs the request payload,
 * sets the activity's exitArmed flag and posts the payload as signed request 29. The response
 * handler shows progress while the call runs. It then either saves the address and starts the
 * payment, or shows an error and resets the payment. exitArmed is set before posting and cleared
 * in onFinish, so it stays true while the request is in flight.
 */
package unnamed;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.UPIPaymentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class VpaValidationCallback implements StringCallback {
    public final UPIPaymentActivity activity;

    public VpaValidationCallback(UPIPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String prd) {
        TextBuilder.log("ENC_LOG21 ", prd);
        activity.exitArmed = true;
        ApiClient.postSignedRequest(activity, 29, prd, new JsonHttpResponseHandler() {
            /**
             * Runs when the request fails
             */
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                AppLogger.log("ERR_LOG" + statusCode + " " + responseString);
                // A transport or HTTP failure shows a generic toast and calls resetPayment;
                // onFinish still runs afterward and hides the progress indicator.
                Dialogs.showErrorToast(activity, "Try again later");
                activity.resetPayment();
                ErrorLogger.logError("CHECK_VPA", throwable);
            }

            /**
             * Runs when request is finished, completed successfully or with failure
             */
            @Override
            public void onFinish() {
                super.onFinish();
                activity.progressHelper.dismiss();
                activity.exitArmed = false;
            }

            /**
             * Runs when request is started
             */
            @Override
            public void onStart() {
                super.onStart();
                activity.progressHelper.show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    AppLogger.log("LOG_RES" + response.toString());

                    // The Response field picks the branch. With "Success" the server answered, but
                    // the entry's STATUS still decides the outcome. Any value other than Success
                    // or Failure does nothing beyond the log line above.
                    if (response.get("Response").equals("Success")) {
                        JSONObject jData1 = response.getJSONObject("data");
                        JSONArray jData = jData1.getJSONArray("HDFCUPI_VPA_VALIDATE");

                        JSONObject jSubs1 = jData.getJSONObject(0);
                        String STATUS = jSubs1.getString("STATUS");
                        // These values are discarded, but getString still throws when a key is
                        // missing, and that sends control to the catch block.
                        jSubs1.getString("FLD_R_ID");
                        jSubs1.getString("UPI_ADDRESS");
                        String RESULT_DESC = jSubs1.getString("RESULT_DESC");
                        // Only STATUS "0" counts as a valid address. The typed vpa_address is then
                        // saved under UPI_CUST_ADDR and the payment starts; any other status shows
                        // the server's RESULT_DESC instead.
                        if (STATUS.equals("0")) {
                            ErrorLogger.logEvent("CHECK_VPA", "success");
                            PreferenceStore.putString(activity, "UPI_CUST_ADDR", activity.vpa_address.getText().toString());
                            UPIPaymentActivity.initiatePayment(activity);
                        } else {
                            ErrorLogger.logEvent("CHECK_VPA", "failure");
                            Dialogs.showErrorToast(activity, RESULT_DESC);
                        }

                    } else if (response.get("Response").equals("Failure")) {
                        // optJSONObject returns null when data is an array rather than an object,
                        // and that selects the token-error form handled below.
                        JSONObject jData2 = response.optJSONObject("data");
                        if (jData2 == null) {
                            JSONArray jData1 = response.getJSONArray("data");
                            JSONObject jSubs2 = jData1.getJSONObject(0);
                            String STATUS = jSubs2.getString("Status");
                            // Other statuses in the array form fall through with no dialog and no
                            // resetPayment call.
                            if (STATUS.equals("Invalid Token")) {

                                AppLogger.handleInvalidToken(activity);
                            }
                        } else {
                            JSONObject jData = response.getJSONObject("data");
                            JSONArray jTrans2 = jData.getJSONArray("HDFCUPI_VPA_VALIDATE");
                            JSONObject jTrans3 = jTrans2.getJSONObject(0);
                            String STATUS = jTrans3.getString("Status");
                            ErrorLogger.logEvent(activity.title, "CHECK_VPA", STATUS);
                            // The status text goes through StringUtils.localize before it is
                            // shown, then resetPayment is called, as in the failure callback.
                            Dialogs.showErrorToast(activity, StringUtils.localize(STATUS));
                            activity.resetPayment();
                        }
                    }
                } catch (Exception e) {
                    // Any missing key or type mismatch in the response ends here and resets the
                    // payment; the error is logged under the login tag.
                    activity.resetPayment();
                    ErrorLogger.logError("login", e);
                }
            }
        });
    }
}
