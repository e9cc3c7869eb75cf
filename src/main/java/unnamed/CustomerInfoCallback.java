/*
 * Logs the text it receives and posts it through ApiClient.postSignedRequest with the value 7,
 * then fills the refresh fragment's customer-info card from the JSON reply. A progress indicator
 * is shown when the request starts and dismissed when it finishes. HTTP-level failures are only
 * logged. A "Success" reply with data sets the customer fields, stores the customer id in
 * preferences, sets the status label and shows only the quick actions the customer's state allows.
 * A "Failure" reply either triggers invalid-token handling or shows the server's text as a toast.
 */
package unnamed;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.R;
import in.scv.lite.VideoRefreshFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerInfoCallback implements StringCallback {

    public final VideoRefreshFragment fragment;

    public CustomerInfoCallback(VideoRefreshFragment videoRefreshFragment) {
        this.fragment = videoRefreshFragment;
    }

    @Override
    public void onMessage(String text) {
        TextBuilder.log("JNIRESSS ", text);
        ApiClient.postSignedRequest(fragment.mainActivity, 7, text, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                fragment.progressHelper.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                fragment.progressHelper.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ErrorLogger.logError("CUST_INFO__", throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                AppLogger.log("CUST_INFO " + response.toString());
                try {
                    // Every view update depends on isAdded, so a reply that comes after the
                    // fragment is detached is dropped. Such a "Success" reply then fails the
                    // "Failure" test and nothing happens.
                    if (response.get("Response").equals("Success") && fragment.isAdded()) {
                        // All four actions are hidden first, so only the ones enabled further down
                        // appear; each reply works out the visible set again from scratch.
                        fragment.cust_info_card.setVisibility(View.VISIBLE);
                        fragment.quick_action_layout.setVisibility(View.VISIBLE);
                        fragment.action_refresh.setVisibility(View.GONE);
                        fragment.action_suspend.setVisibility(View.GONE);
                        fragment.action_unsuspend.setVisibility(View.GONE);
                        fragment.action_disconnect.setVisibility(View.GONE);
                        if (response.optJSONArray("data") != null) {
                            // Only the first CustomerData entry of the first data element is read.
                            // If either array is empty, a JSONException is thrown and caught at
                            // the bottom, and the card stays visible with whatever text it held
                            // before.
                            JSONObject custInfo = response.getJSONArray("data").getJSONObject(0).getJSONArray("CustomerData").getJSONObject(0);
                            fragment.cust_name.setText(custInfo.getString("FLD_CUST_NAME"));
                            fragment.cust_mob.setText(custInfo.getString("FLD_MOBILE"));
                            custInfo.getString("FLD_AUTOPAY_DATE");
                            AppLogger.log("CUST_INFO " + custInfo.getString("FLD_DISCONN_DATE"));
                            custInfo.getString("FLD_DISCONN_DATE");
                            // CUST_SMCID gets the same FLD_ID value that is stored again below as
                            // CUST_ID.
                            PreferenceStore.putString(fragment.mainActivity, "CUST_SMCID", custInfo.getString("FLD_ID"));
                            fragment.cust_addr.setText(custInfo.getString("FLD_FULL_ADDRESS"));
                            fragment.cust_city.setText(custInfo.getString("FLD_CITY"));
                            try {
                                // Text in yyyy-MM-dd form is shown as dd-MMM-yyyy, so the month
                                // number becomes its short name in the default locale; text that
                                // fails to parse is shown unchanged.
                                SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                Date parsed = sourceFormat.parse(custInfo.getString("FLD_ACT_DATE"));
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

                                fragment.cust_activated.setText(sdf1.format(parsed));
                            } catch (ParseException e) {
                                fragment.cust_activated.setText(custInfo.getString("FLD_ACT_DATE"));
                            }
                            // "0" is ACTIVE. "1" is INACTIVE unless prorated; a prorated
                            // customer with any status other than "0" shows CHURN.
                            fragment.prorated = custInfo.getString("FLD_PRORATED_PRICE").toLowerCase().contains("yes");
                            if (custInfo.getString("FLD_CUST_STATUS").equals("0")) {
                                fragment.loading = true;
                                fragment.cust_status.setText("ACTIVE");
                                fragment.cust_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_white_24dp, 0, 0, 0);
                            } else if (custInfo.getString("FLD_CUST_STATUS").equals("1") && !fragment.prorated) {
                                fragment.loading = false;
                                fragment.cust_status.setText("INACTIVE");
                                fragment.cust_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_arrow_white_24dp, 0, 0, 0);
                            } else if (fragment.prorated) {
                                fragment.loading = false;
                                fragment.cust_status.setText("CHURN");
                                fragment.cust_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_arrow_white_24dp, 0, 0, 0);
                            }
                            fragment.customerId = custInfo.getString("FLD_ID");
                            PreferenceStore.putString(fragment.getActivity().getApplicationContext(), "CUST_ID", fragment.customerId);
                            boolean suspended = custInfo.getString("FLD_SUSPEND_FLAG").toLowerCase().equals("yes");
                            // The amount is parsed as a double and cut to an int before the
                            // comparison. So "0.75" counts as no due amount and "1.5" counts as
                            // due. Non-numeric text throws, and the rest of the update is skipped.
                            boolean dueAmnt = (int) Double.parseDouble(custInfo.getString("FLD_DUE_AMOUNT")) > 0;
                            boolean active = custInfo.getString("FLD_CUST_STATUS").equals("0");
                            // A suspended customer gets the SUSPENDED label in place of whatever
                            // the status branches set, including ACTIVE.
                            if (suspended) {
                                fragment.cust_status.setText("SUSPENDED");
                                fragment.cust_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_arrow_white_24dp, 0, 0, 0);
                                fragment.action_unsuspend.setVisibility(View.VISIBLE);
                            }
                            // Refresh needs an active, unsuspended customer, and suspend also
                            // needs no due amount. Disconnect needs only active plus a due amount,
                            // so it ignores suspension. For example, an active, unsuspended
                            // customer with due "0" sees refresh and suspend, while an active,
                            // suspended customer with due "200" sees unsuspend and disconnect.
                            if (active && !suspended) {
                                fragment.action_refresh.setVisibility(View.VISIBLE);
                            }
                            if (active && !dueAmnt && !suspended) {
                                fragment.action_suspend.setVisibility(View.VISIBLE);
                            }
                            if (active && dueAmnt) {
                                fragment.action_disconnect.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (response.get("Response").equals("Failure")) {
                        // A non-null Status is compared only with "Invalid Token", and other
                        // Status values are ignored. When Status is absent or null, the Text
                        // message is localized and shown as an error toast.
                        JSONArray data = response.getJSONArray("data");
                        if (!data.getJSONObject(0).isNull("Status")) {
                            String status = data.getJSONObject(0).getString("Status");
                            if (status.equals("Invalid Token")) {
                                AppLogger.handleInvalidToken(fragment.getActivity());
                            }
                        } else {
                            String msg = data.getJSONObject(0).getString("Text");
                            Dialogs.showErrorToast(fragment.getActivity(), StringUtils.localize(msg));
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.logError("api_cust_info", e);
                    AppLogger.log(" CUST_INFO " + e.getLocalizedMessage());
                }
            }

        });
    }
}
