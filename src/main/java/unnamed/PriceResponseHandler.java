package unnamed;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.NewActivationFragment;
import in.scv.lite.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the price of the chosen SMC and pack (step 14 reply, data[0].token) under the pack.
 */
public class PriceResponseHandler extends JsonHttpResponseHandler {

    public final NewActivationFragment fragment;

    public PriceResponseHandler(NewActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable t) {
        super.onFailure(statusCode, headers, responseString, t);
        ErrorLogger.logError("new_act_getprice", t);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // onFinish follows success and failure alike, so the dialog shown in onStart is always
        // closed.
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.loadingDialog.show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            AppLogger.log("PRICEGET_INFO" + response.toString());
            // Read before Response is checked, so a reply without data ends in the JSONException
            // branch and is only logged.
            JSONArray data = response.getJSONArray("data");
            // A Response other than Success or Failure changes nothing on screen.
            if (response.get("Response").equals("Success")) {
                // The reply may arrive after the fragment is detached, when getString would fail,
                // so the price is set only while it is added.
                if (fragment.isAdded()) {
                    fragment.price_tv.setText(String.format("%s %s", fragment.getString(R.string.rupee_symbol),
                            data.getJSONObject(0).getString("token")));
                }
            } else if (response.get("Response").equals("Failure")) {
                String message = data.getJSONObject(0).getString("Status");
                // An invalid token gets its own handling instead of a toast.
                if (message.equals("Invalid Token")) {
                    AppLogger.handleInvalidToken(fragment.activity);
                } else {
                    Dialogs.showErrorToast(fragment.activity, StringUtils.localize(message));
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logError("api_price_newact", e);
        }
    }
}
