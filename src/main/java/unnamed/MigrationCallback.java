/*
 * Sends a PIN-setting request for PinActivity through ApiClient and, on success, saves the PINs
 * and restarts the app at LoadingPage. The request step comes from activity.requestStep. Progress
 * is shown in onStart and hidden by the success or failure callback, since onFinish adds nothing.
 */
package unnamed;

import android.content.Intent;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.LoadingPage;
import in.scv.lite.PinActivity;

import org.json.JSONObject;

public class MigrationCallback implements StringCallback {
    public final PinActivity activity;
    public final String pin;

    public MigrationCallback(PinActivity pinActivity, String str) {
        this.activity = pinActivity;
        this.pin = str;
    }

    @Override
    public void onMessage(String responese) {
        TextBuilder.log("JNIRESSS ", responese);
        ApiClient.postSignedRequest(activity, activity.requestStep, responese, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {

                    if (response.get("Response").equals("Success")) {

                        // Saves the activity's confirmPin as OPERATOR_PIN and the pin given to the
                        // constructor as BIOMETRICVAL.
                        PreferenceStore.putString(activity.getApplicationContext(), "OPERATOR_PIN", activity.confirmPin);
                        PreferenceStore.putString(activity.getApplicationContext(), "BIOMETRICVAL", MigrationCallback.this.pin);

                        Intent intent = new Intent(activity, LoadingPage.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return
                        // to the PIN screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();

                    } else if (response.get("Response").equals("Failure")) {

                        // A Failure reply without data[0].Status throws here and ends in the
                        // catch, which still hides progress.
                        String error_code = response.getJSONArray("data").getJSONObject(0).getString("Status");
                        if (error_code.equals("Invalid Token")) {
                            AppLogger.handleInvalidToken(activity);
                        } else {
                            Dialogs.showErrorToast(activity, StringUtils.localize(error_code));
                        }
                    }

                    // Runs for Success, Failure and any other Response value, so progress is
                    // hidden after a parsed reply whatever it says.
                    activity.hideProgress();

                } catch (Exception e) {
                    activity.hideProgress();
                    ErrorLogger.logError("set_pin ".concat(activity.requestStep + ""), e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Dialogs.showErrorToast(activity, "Try again later");
                activity.hideProgress();
                // The step is appended to the log tag, so step 3 gives set_pin_fail3.
                ErrorLogger.logError("set_pin_fail".concat(activity.requestStep + ""), throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
                activity.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
