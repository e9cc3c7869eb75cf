/*
 * Takes a prepared request string and hands it to ApiClient as request type 20, with the loading
 * dialog shown from start to finish of the call. A "Success" reply removes the row after a delay
 * and shows the first data entry's Text; a "Failure" reply either goes to the invalid-token
 * handler or shows the localized status. The two convenience constructors take the activity,
 * loading dialog and pack list from either a single-view activity or a search fragment.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.CustSearchFragment;
import in.scv.lite.CustSingleViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the signed pack-removal request (type 20) and, on success, removes the row holding the
 * given view from the screen's pack list.
 */
public class PackDeleteCallback implements StringCallback {
    public final Activity activity;
    public final LoadingDialog helper;
    public final LinearLayout packParent;
    public final View view;

    public PackDeleteCallback(CustSingleViewActivity activity, View view) {
        // Uses the activity's own helper and add_pack_parent, so the row is removed from that
        // screen's list.
        this(activity, activity.helper, activity.add_pack_parent, view);
    }

    public PackDeleteCallback(CustSearchFragment fragment, View view) {
        // The fragment supplies its host activity, which is used for the request and toasts, plus
        // its progress handler and pack list.
        this(fragment.mainActivity, fragment.progressHandler, fragment.add_pack_parent, view);
    }

    public PackDeleteCallback(Activity activity, LoadingDialog helper, LinearLayout packParent, View view) {
        this.activity = activity;
        this.helper = helper;
        this.packParent = packParent;
        this.view = view;
    }

    @Override
    public void onMessage(String result) {
        TextBuilder.log("JNIRESSS ", result);

        // onStart shows and onFinish dismisses the same LoadingDialog, so it is hidden after
        // success, failure or a parse error alike.
        ApiClient.postSignedRequest(activity, 20, result, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String
                    res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                // Transport failures are only logged; no toast is shown and the row stays.
                ErrorLogger.logError("removepack_singleview", t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                helper.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart(); helper.show();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {

                    AppLogger.log("PACKGET_INFO1DD " + response.toString());

                    // Any Response value other than "Success" or "Failure" leaves the screen
                    // unchanged.
                    if (response.get("Response").equals("Success")) {
                        JSONArray jsonArray = response.getJSONArray("data");

                        // Removes the view's parent, not the view itself, one second (1000 ms)
                        // after the reply, on the looper of the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                packParent.removeView((View) view.getParent());
                                packParent.invalidate();
                            }
                        }, 1000);

                        // Only the first data entry's Text is shown.
                        Dialogs.showErrorToast(activity, jsonArray.getJSONObject(0).getString("Text"));

                    } else {
                        if (response.get("Response").equals("Failure")) {
                            JSONArray jsonArray = response.getJSONArray("data");
                            String error = jsonArray.getJSONObject(0).getString("Status");

                            // An exact "Invalid Token" status goes to the token handler; any other
                            // status is localized and shown.
                            if (error.equals("Invalid Token")) {
                                AppLogger.handleInvalidToken(activity);
                            }else {
                                Dialogs.showErrorToast(activity, StringUtils.localize(error));
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or wrong value type ends up here and is only logged; onFinish
                    // still dismisses the loading dialog.
                    ErrorLogger.logError("api_del_pack_single", e);
                    AppLogger.log("QP_ERR -- " + e.getLocalizedMessage());
                }
            }
        });
    }
}
