/*
 * Receives the encoded payload for the bulk offline payment and posts it as signed request 33,
 * with the fragment's progress dialog shown while the request runs. A "Success" reply records a
 * quick pay report for each selected customer, deletes that customer from the local Customer table
 * by invoice id, reloads the list and shows the server's text. A "Failure" reply either passes an
 * invalid token to AppLogger or shows the localized status. Parse errors and transport failures
 * are both logged under the same tag and end in the same retry toast.
 */
package unnamed;

import com.activeandroid.query.Delete;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.QuickPaymentFragment;
import in.scv.lite.models.Customer;

import org.json.JSONObject;

/**
 * Sends the bulk offline payment of the selected bills (step 33). On success every paid bill is
 * noted in the quick pay report and leaves the local list; other bills of the SMC stay.
 */
public class OfflinePaymentCallback implements StringCallback {
    public final QuickPaymentFragment fragment;

    public OfflinePaymentCallback(QuickPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String payload) {
        TextBuilder.log("ENC_LOG33 ", payload);
        ApiClient.postSignedRequest(fragment.activity, 33, payload, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The spinner is shown in onStart and dismissed in onFinish, which the handler
                // calls after success and after failure, so it closes whichever way the request
                // ends.
                fragment.progress.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                fragment.progress.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    AppLogger.log("LOG_RES_33 " + response);
                    // The data array is read before Response is checked, so a reply without at
                    // least one data entry throws into the catch below even when Response is
                    // Success.
                    JSONObject first = response.getJSONArray("data").getJSONObject(0);
                    if (response.getString("Response").equals("Success")) {
                        ErrorLogger.logEvent(fragment.eventName, "BULK_OFFLINE_PAY", "success");
                        for (Customer customer : QuickPaymentFragment.getCustomers()) {
                            if (customer.selected) {
                                Dialogs.saveReport(fragment.activity, AppLogger.ApiCodes.QUICK_PAY, customer.smcNumber,
                                        customer.dueAmount, customer.customerName, 1);
                                new Delete().from(Customer.class).where("custInvID = ?", customer.customerInvoiceId).execute();
                            }
                        }
                        // The list is reloaded only after every delete has run, so the fragment
                        // shows just the rows that were left.
                        fragment.loadCustomers();
                        Dialogs.showErrorToast(fragment.activity, first.getString("Text"));
                    } else if (response.getString("Response").equals("Failure")) {
                        String status = first.getString("Status");
                        ErrorLogger.logEvent(fragment.eventName, "BULK_OFFLINE_PAY", status);
                        if (status.equals("Invalid Token")) {
                            AppLogger.handleInvalidToken(fragment.activity);
                        } else {
                            Dialogs.showErrorToast(fragment.activity, StringUtils.localize(status));
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.logError("bulk_offline_pay", e);
                    Dialogs.showErrorToast(fragment.activity, "Try again later");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ErrorLogger.logError("bulk_offline_pay", throwable);
                Dialogs.showErrorToast(fragment.activity, "Try again later");
            }
        });
    }
}
