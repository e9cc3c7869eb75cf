/*
 * Handles the JSON reply of a pack-information request for NewActivationFragment. onStart shows
 * the fragment's loading dialog, and onFailure and onFinish dismiss it. A Success reply replaces
 * the shared static packList with one PackInfo per data entry. When the fragment still has a view,
 * is added and the list is non-empty, it also installs a spinner adapter over that list. A Failure
 * reply reads the first data entry's Status: an Invalid Token status goes to the token handler,
 * and any other status is shown as a localized error toast.
 */
package unnamed;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.NewActivationFragment;
import in.scv.lite.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackInfoResponseHandler extends JsonHttpResponseHandler {

    public final NewActivationFragment fragment;

    public PackInfoResponseHandler(NewActivationFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable t) {
        super.onFailure(statusCode, headers, responseString, t);
        // In this HTTP library onFinish also runs after a failure, so dismissal here is followed
        // by the one in onFinish.
        fragment.loadingDialog.dismiss();
        ErrorLogger.logError("new_act_getpackinfo", t);

    }

    @Override
    public void onFinish() {
        super.onFinish();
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
                AppLogger.log("PACKGET_INFO" + response.toString());
                // get returns Object, so equals compares it with the literal. A reply missing
                // Response throws JSONException, which is caught below, and a value other than
                // Success or Failure is ignored.
                if (response.get("Response").equals("Success")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    // The list is cleared only after data parsed as an array, so a reply without
                    // data keeps the previous packs. An entry missing any FLD_ key throws
                    // mid-loop, leaving the list with only the entries before it.
                    NewActivationFragment.packList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        PackInfo packInfo = new PackInfo();
                        packInfo.packId = object.getString("FLD_PACK_ID");
                        packInfo.planId = object.getString("FLD_PLAN_ID");
                        packInfo.subPlanId = object.getString("FLD_SUB_PLAN_ID");
                        packInfo.totalAmount = object.getString("FLD_TOTAL_AMOUNT");
                        packInfo.planName = object.getString("FLD_PLAN_NAME");
                        packInfo.priceId = object.getString("FLD_PRICE_ID");
                        NewActivationFragment.packList.add(packInfo);
                    }
                    AppLogger.log("ARRAY 3 " + NewActivationFragment.packList.size());
                    // Skips the adapter when the list is empty or the fragment is detached, since
                    // the activity may be gone.
                    // A fragment on the back stack has no view; its next onViewCreated shows the list.
                    if (fragment.getView() == null) return;
                    if (NewActivationFragment.packList.size() > 0 && fragment.isAdded()) {
                        PackSpinnerAdapter adapter = new PackSpinnerAdapter(fragment.activity, R.layout.item_spinner, R.id.title, NewActivationFragment.packList, 1);
                        fragment.new_act_pack_sp.setAdapter(adapter);
                    }
                } else if (response.get("Response").equals("Failure")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    // Only the first element's Status is read; an empty data array throws
                    // JSONException, and no toast is shown.
                    String message = jsonArray.getJSONObject(0).getString("Status");
                    if (message.equals("Invalid Token")) {
                        AppLogger.handleInvalidToken(fragment.activity);
                    } else {
                        Dialogs.showErrorToast(fragment.activity, StringUtils.localize(message));
                    }
                }

        } catch (JSONException e) {
            // JSON errors are logged and swallowed; the loading dialog is still dismissed by
            // onFinish.
            ErrorLogger.logError("api_newactivation", e);
        }
    }
}
