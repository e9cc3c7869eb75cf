/*
 * Handles the JSON reply to an add-pack request for AddPackActivity. The progress indicator is
 * shown from start to finish, and transport failures are logged and toasted. A reply is read for
 * its Response and its first Status to choose between closing the screen, restarting the session
 * and showing the status.
 */
package unnamed;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.AddPackActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the pack purchase (step 17): on success the server's message is shown and the screen
 * closes; otherwise the reason is shown and the picked packs stay for another try.
 */
public class AddPackResponseHandler extends JsonHttpResponseHandler {

    public final AddPackActivity activity;

    public AddPackResponseHandler(AddPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgress();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The library calls onFinish after success or failure, so the progress shown in onStart is
        // hidden here in either case.
        activity.hideProgress();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject response) {
        super.onFailure(statusCode, headers, t, response);
        ErrorLogger.logError("add_pack", t);
        Dialogs.showErrorToast(activity, StringUtils.localize(null));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            AppLogger.log("ADD_PACK " + response);
            // Status is read before Response is checked. A reply with no data array, or no Status
            // in its first object, throws JSONException and is only logged, with no toast.
            String status = response.getJSONArray("data").getJSONObject(0).getString("Status");
            if (response.getString("Response").equals("Success")) {
                Dialogs.showErrorToast(activity, status);
                activity.finish();
            } else if (status.equals("Invalid Token")) {
                AppLogger.handleInvalidToken(activity);
            } else {
                Dialogs.showErrorToast(activity, StringUtils.localize(status));
            }
        } catch (JSONException e) {
            ErrorLogger.logError("api_add_pack", e);
        }
    }
}
