/*
 * Reacts on the payment activity to the reply of a UPI status query. onMessage posts the received
 * string as signed request 31 and, when hostActivity is set, shows the activity's progress
 * indicator while the call runs. A success reply is routed by the first "|"-separated field of
 * FLD_PAYMENT_DETAILS and by STATUS: a settled success or failure stops the countdown and queued
 * handler work and shows a dialog, a pending code schedules another check, and status "2" gives a
 * toast. Failure replies, exceptions and network errors each call resetPayment.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.UPIPaymentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

// checks the status of a UPI payment and shows the result
public class UpiPaymentStatusCallback implements StringCallback {

    /**
     * The activity supplies the timer, handler, progress helper and flag that the branches below
     * update.
     */
    public final UPIPaymentActivity activity;

    public UpiPaymentStatusCallback(UPIPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String jreq) {

        TextBuilder.log("ENC_LOG31 ", jreq);

        ApiClient.postSignedRequest(activity, 31, jreq, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // The progress indicator is shown and hidden only while hostActivity is non-null.
                if (activity.hostActivity != null) {
                    activity.progressHelper.show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (activity.hostActivity != null) {
                    activity.progressHelper.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {

                super.onSuccess(statusCode, headers, response);

                try {

                    AppLogger.log("LOG_RES_31 " + response.toString());

                    if (response.get("Response").equals("Success")) {

                        JSONObject data = response.getJSONObject("data");
                        JSONArray returnArray = data.getJSONArray("RESELLER_PAYMENT_STATUS");

                        JSONObject obj = returnArray.getJSONObject(0);
                        String status = obj.getString("STATUS");
                        String payment_id = obj.getString("FLD_PAYMENT_ID");
                        String remarks = obj.getString("RESULT_DESC");

                        String fld_details = obj.getString("FLD_PAYMENT_DETAILS");
                        // details[0] is the code that picks the branch: "0" with STATUS "0" means
                        // success, "4" means pending and "1" means failure.
                        String[] details = fld_details.split("\\|");

                        // Success needs both checks to hold. details[0] "0" with STATUS "2" skips
                        // the "4" and "1" branches and reaches the status "2" toast. details[0]
                        // "0" with any status other than "0" or "2" matches no branch, so nothing
                        // is shown and no further check is queued.
                        if (details[0].equals("0") && status.equals("0")) {

                            ErrorLogger.logEvent("PAYMENT_STATUS", "success");

                            // Finishing the timer and clearing all handler callbacks stops any
                            // status check still queued from a pending reply.
                            activity.countDownTimer.onFinish();
                            activity.handler.removeCallbacksAndMessages(null);

                            final AlertDialog dialog = Dialogs.createMessageDialog(activity,
                                    "Payment",
                                    "Payment Success!!");

                            dialog.show();
                            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                    (dialog1, which) -> {
                                        dialog.dismiss();
                                        AppLogger.handleInvalidToken(activity);
                                    });

                        } else if (details[0].equals("4")) {
                            // check the status again after a delay
                            activity.handler.postDelayed(activity.pendingPaymentRunnable, 8000);


                        } else if (details[0].equals("1")) {

                            activity.countDownTimer.onFinish();
                            activity.handler.removeCallbacksAndMessages(null);


                            final AlertDialog dialog = Dialogs.createMessageDialog(activity,
                                    "Payment",
                                    "Payment Failure");

                            dialog.show();
                            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                    (dialog1, which) -> {
                                        dialog.dismiss();
                                        activity.exitArmed = true;
                                        activity.recreate();
                                    });

                        } else if (status.equals("2")) {
                            activity.countDownTimer.onFinish();
                            activity.handler.removeCallbacksAndMessages(null);

                            Dialogs.showErrorToast(activity, "Try again later..");
                        }

                    } else if (response.get("Response").equals("Failure")) {

                        // A failure reply carries its status text in the first entry of a
                        // validation array under data. "Invalid Token" goes to
                        // AppLogger.handleInvalidToken, any other text becomes a localized toast,
                        // and resetPayment runs in both cases.
                        JSONObject data = response.getJSONObject("data");
                        JSONArray returnArray = data.getJSONArray("HDFCUPI_VPA_VALIDATE");
                        JSONObject obj = returnArray.getJSONObject(0);
                        String status = obj.getString("Status");

                        ErrorLogger.logEvent("PAYMENT_STATUS", status);

                        if (status.equals("Invalid Token")) {
                            AppLogger.handleInvalidToken(activity);
                        } else {
                            Dialogs.showErrorToast(activity, StringUtils.localize(status));
                        }

                        activity.resetPayment();

                    }

                } catch (Exception e) {
                    // Any exception in the handling above resets the payment, stops the timer and
                    // queued checks, shows a toast and recreates the activity.
                    activity.resetPayment();
                    ErrorLogger.logError("UPI PAYMENT_STATUS", e);

                    activity.countDownTimer.onFinish();
                    activity.handler.removeCallbacksAndMessages(null);

                    Dialogs.showErrorToast(activity, "Try again later..");

                    activity.recreate();

                }

            }

            // Network or HTTP failure resets the payment, which also stops the timer and the
            // queued status check.
            @Override
            public void onFailure(int statusCode, Header[] headers, String
                    responseString, Throwable throwable) {

                super.onFailure(statusCode, headers, responseString, throwable);

                AppLogger.log("ERR_LOG" + statusCode + " " + responseString);

                Dialogs.showErrorToast(activity, "Try again later");

                activity.resetPayment();

                ErrorLogger.logError("UPI PAYMENT_STATUS", throwable);

            }

        });

    }


}
