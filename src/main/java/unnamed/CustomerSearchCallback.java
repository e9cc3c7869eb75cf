/*
 * Receives a message string, sends it through ApiClient as a signed request with code 7, and turns
 * the JSON reply into the fragment's list of customer cards. The handler shows the fragment's
 * helper when the request starts and dismisses it when it finishes, whatever the outcome. A
 * Success reply replaces the cards with one item per customer row. A Failure reply either shows
 * its status text or hands an invalid token to AppLogger. Anything that throws while the reply is
 * parsed clears the cards and shows a retry message.
 */
package unnamed;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.CustSearchCardFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSearchCallback implements StringCallback {

    public final CustSearchCardFragment fragment;

    public CustomerSearchCallback(CustSearchCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        TextBuilder.log("JNIRESSS ",message);
        ApiClient.postSignedRequest(fragment.getActivity(), 7, message, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // Transport failures are only logged here; the helper is still dismissed by
                // onFinish.
                ErrorLogger.logError("CUST_INFO__",throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                fragment.helper.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                fragment.helper.show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(statusCode, headers, jsonObject);
                AppLogger.log("CUST_INFO "+jsonObject.toString());
                try {
                    // A reply with neither Success nor Failure, or a Success that arrives after
                    // the fragment is detached, changes nothing. A missing Response key throws
                    // into the catch below.
                    if (jsonObject.get("Response").equals("Success") && fragment.isAdded()) {
                        // Customers are read from the first element of data, under CustomerData.
                        JSONArray customerData = jsonObject.getJSONArray("data").getJSONObject(0).getJSONArray("CustomerData");
                        // fails early when the result list is empty
                        customerData.getJSONObject(0);
                        // The rebuild is stored on the fragment as pendingAction as well as run at
                        // once, and the list is then refreshed.
                        fragment.pendingAction = new Runnable() {
                            @Override
                            public void run() {
                                fragment.cards.clear();
                                AppLogger.log(customerData.length() + " len ");
                                for (int ii = 0; ii < customerData.length(); ii++) {
                                    // Each row is parsed on its own: with three rows where the
                                    // second lacks FLD_SMC, that row is logged and skipped and two
                                    // cards remain.
                                    try {
                                        AppLogger.log(customerData.length() + " len " + ii);
                                        JSONObject data = customerData.getJSONObject(ii);
                                        DeviceItem deviceItem = new DeviceItem();
                                        deviceItem.name = data.getString("FLD_CUST_NAME");
                                        deviceItem.smcId = data.getString("FLD_SMC");
                                        fragment.cards.add(deviceItem);
                                    } catch (JSONException e2) {
                                        ErrorLogger.logError("api_adv_search_cust", e2);
                                        e2.printStackTrace();
                                    }
                                }
                            }
                        };
                        fragment.pendingAction.run();
                        CustSearchCardFragment.refreshCards(fragment);
                    } else if (jsonObject.get("Response").equals("Failure")) {
                        JSONArray jsonData = jsonObject.getJSONArray("data");
                        // Nothing found comes in Text, without a Status.
                        String status = jsonData.getJSONObject(0).optString("Status", jsonData.getJSONObject(0).optString("Text"));
                        // Invalid Token goes to the shared token handler; any other status is
                        // localized and shown as a toast.
                        if (status.equals("Invalid Token")) {
                            AppLogger.handleInvalidToken(fragment.getActivity());
                        } else {
                            Dialogs.showErrorToast(fragment.getActivity(), StringUtils.localize(status));
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, missing keys and empty arrays all end here and are only
                    // logged, apart from the old cards being dropped and a message shown.
                    ErrorLogger.logError("api_cust_search",e);
                    AppLogger.log(e.getStackTrace()[0].toString());
                    AppLogger.log(e.getMessage());
                    // The cards are cleared and the retry toast shown only while the fragment
                    // still has a view.
                    if (fragment.getView() != null) {
                        fragment.cards.clear();
                        CustSearchCardFragment.refreshCards(fragment);
                        Dialogs.showErrorToast(fragment.getActivity(), "Try again later");
                    }
                }
            }

        });
    }

}
