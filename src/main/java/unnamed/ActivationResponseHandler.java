/*
 * Drives the UI and bookkeeping around an activation HTTP request for a NewActivationFragment.
 * onStart shows the fragment's loading dialog, and onFinish and onFailure dismiss it. On a JSON
 * reply, onSuccess first calls fetchSmcStb and then branches on the "Response" value, reading the
 * first object of the "data" array. A "Success" reply with a non-empty token shows a success toast
 * and clears the form. A "Failure" reply either goes to the invalid-token handler or shows the
 * localized status. Both branches save a report with the selected SMC text and pack id, flagged 1
 * or 0.
 */
package unnamed;

import android.text.TextUtils;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.NewActivationFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivationResponseHandler extends JsonHttpResponseHandler {
    public final NewActivationFragment activity;

    public ActivationResponseHandler(NewActivationFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        activity.loadingDialog.dismiss();
        ErrorLogger.logError("activation_fail",throwable);
    }


    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        try {

            AppLogger.log("ACT_GET__INFO"+response.toString());
            activity.fetchSmcStb();
            // A "Response" value other than "Success" or "Failure" falls through with no toast and
            // no report. A missing key makes get throw JSONException, which is caught below.
            if (response.get("Response").equals("Success")) {
                JSONArray dataArr = response.getJSONArray("data");
                JSONObject data = dataArr.getJSONObject(0);
                String message = data.getString("token");
                if (!TextUtils.isEmpty(message)) {
                    Dialogs.showErrorToast(activity.activity, "SMC / STB Activation Successful!.");
                    NewActivationFragment.clearForm(activity);
                }
                // The report is saved even when the token is empty, with that empty token as its
                // message and status 1.
                Dialogs.saveReport(activity.activity, AppLogger.ApiCodes.ACTIVATION, activity.selectedSmcText, activity.selectedPack.packId, message, 1);
            } else if (response.get("Response").equals("Failure")) {
                JSONArray dataArr = response.getJSONArray("data");
                JSONObject data = dataArr.getJSONObject(0);
                String message = data.getString("Status");
                if(message.equals("Invalid Token")){
                    AppLogger.handleInvalidToken(activity.activity);
                }
                else Dialogs.showErrorToast(activity.activity, StringUtils.localize(message));
                Dialogs.saveReport(activity.activity, AppLogger.ApiCodes.ACTIVATION, activity.selectedSmcText, activity.selectedPack.packId, message, 0);
            }
        } catch (JSONException e) {
            ErrorLogger.logError("api_buy_newact",e);
            ErrorLogger.logError("activation",e);
        }
    }
}
