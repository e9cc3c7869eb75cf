/*
 * Handles the string produced by a payment step: it logs the string and posts it as a signed
 * request with code 6, showing the loading dialog from start to finish of that request. On a
 * Success response whose message contains "successfully", it deletes the cached Customer rows for
 * the smc and requests fresh customer info, either through the search fragment or through CallJNI
 * with a CustomerInfoCallback2 tied to the single-view activity. On Failure, an invalid token goes
 * to AppLogger.handleInvalidToken, and any other status is shown as a localized toast.
 */
package unnamed;

import android.app.Activity;

import com.activeandroid.query.Delete;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.AppGlobal;
import in.scv.lite.CustSearchFragment;
import in.scv.lite.CustSingleViewActivity;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.models.Customer;

import org.json.JSONObject;

public class PaymentCallback implements StringCallback
{
    public final Activity activity;
    /** The search screen paying from its detail panel; null when paying from the single view. */
    public final CustSearchFragment fragment;
    public final LoadingDialog helper;
    public final String smc;
    
    /**
     * Single-view path: fragment stays null, which later sends the refresh through CallJNI instead
     * of the fragment.
     */
    public PaymentCallback(final CustSingleViewActivity activity) {
        this.activity = activity;
        this.fragment = null;
        this.helper = activity.helper;
        this.smc = activity.smc;
    }

    /**
     * Search path: the activity, dialog and smc are read from the fragment's fields once, at
     * construction.
     */
    public PaymentCallback(final CustSearchFragment fragment) {
        this.activity = fragment.mainActivity;
        this.fragment = fragment;
        this.helper = fragment.progressHandler;
        this.smc = fragment.smcNumber;
    }
    
    @Override
    public void onMessage(final String s) {
        TextBuilder.log("JNIRESSS ", s);
        ApiClient.postSignedRequest(this.activity, 6, s, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(final int n, final Header[] array, final String responseString, final Throwable t) {
                super.onFailure(n, array, responseString, t);
                // This override only logs the failure under the quick_Pay_cust tag and shows no
                // message of its own.
                ErrorLogger.logError("quick_Pay_cust", t);
            }
            
            @Override
            public void onFinish() {
                super.onFinish();
                // The HTTP library calls onFinish after success or failure alike, so the dialog
                // shown in onStart is always dismissed.
                helper.dismiss();
            }
            
            @Override
            public void onStart() {
                super.onStart();
                helper.show();
            }
            
            @Override
            public void onSuccess(final int n, final Header[] array, final JSONObject jsonObject) {
                super.onSuccess(n, array, jsonObject);
                try {
                    AppLogger.log("PAY " + jsonObject);
                    // Any Response value other than Success or Failure matches neither branch, so
                    // nothing is shown.
                    if (jsonObject.get("Response").equals("Success")) {
                        final JSONObject jsonObject2 = jsonObject.getJSONObject("data").getJSONObject("ROOT");
                        final String string = jsonObject2.getString("MESSAGE");
                        jsonObject2.getString("FLD_OPERATOR_BAL");
                        // Success is judged from the message text, case-insensitively: "Recharge
                        // Done Successfully" lowercases to contain "successfully" and triggers the
                        // refresh, while a Success response with any other message does nothing
                        // further.
                        if (string.toLowerCase().contains("successfully")) {
                            Dialogs.showErrorToast(PaymentCallback.this.activity, "Payment Success!");
                            // Drops the cached Customer rows for this smc, then requests fresh
                            // customer info for the screen that paid.
                            new Delete().from(Customer.class).where("smc = ?", smc).execute();
                            // Builds the customer-info request: parts 1, 11 and 22 come from
                            // stored operator preferences, part 4 is this smc, and the rest are
                            // fixed values.
                            final PaymentRequestParams we = new PaymentRequestParams();
                            we.part5 = "-1";
                            we.setPart1(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_ID"));
                            we.setPart4(smc);
                            we.part9 = "1";
                            we.setPart11(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_CC"));
                            we.part20 = "Customer,Reseller,Pack";
                            we.part21 = "16";
                            we.setPart22(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_LogIdV2"));
                            if (fragment != null) {
                                fragment.requestCustInfo(we);
                            } else {
                                new CallJNI().call(AppLogger.ApiCodes.YEL_ADC_REMARK, we, new CustomerInfoCallback2((CustSingleViewActivity) activity));
                            }
                        }
                    }
                    else if (jsonObject.get("Response").equals("Failure")) {
                        // A Failure response carries its reason in the Status field of the first
                        // element of the data array.
                        final String string3 = jsonObject.getJSONArray("data").getJSONObject(0).getString("Status");
                        if (string3.equals("Invalid Token")) {
                            AppLogger.handleInvalidToken(PaymentCallback.this.activity);
                        }
                        else {
                            Dialogs.showErrorToast(PaymentCallback.this.activity, StringUtils.localize(string3));
                        }
                    }
                }
                catch (Exception ex) {
                    // A missing key, bad JSON shape or failed cast in the handling above is logged
                    // under the same tag instead of escaping the callback.
                    ErrorLogger.logError("quick_Pay_cust", ex);
                }
            }
        });
    }
}
