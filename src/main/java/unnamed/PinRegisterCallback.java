/*
 * Logs a string it receives and posts it as a signed request of kind 4 for the fragment's
 * activity. The response handler shows progress at start. On success it stores the PIN under
 * BIOMETRICVAL and goes back after a delay. On failure it shows a toast and hides progress.
 */
package unnamed;

import android.os.Handler;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.BiometricRegisterFragment;

import org.json.JSONObject;

public class PinRegisterCallback implements StringCallback {

	public final BiometricRegisterFragment fragment;
	public final String pin;

	public PinRegisterCallback(BiometricRegisterFragment fragment, String pin) {
		this.fragment = fragment;
		this.pin = pin;
	}

	@Override
	public void onMessage(String s) {
		TextBuilder.log("JNIRESSS ", s);
		ApiClient.postSignedRequest(fragment.activity, 4, s, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Dialogs.showErrorToast(fragment.activity, "Try again later");
				fragment.activity.hideProgress();
				ErrorLogger.logError("set_pin_fail", throwable);
			}

			// No connection, or an error status with a JSON body, comes here.
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// Forwards to the string overload so both failure kinds toast, hide progress and
				// log; a null errorResponse becomes the text "null".
				onFailure(statusCode, headers, String.valueOf(errorResponse), throwable);
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}

			@Override
			public void onStart() {
				super.onStart();
				fragment.activity.showProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// A missing Response key or data array throws into the catch, which only hides
					// progress and shows no toast.
					if (response.get("Response").equals("Success")) {
						PreferenceStore.putString(fragment.activity, "BIOMETRICVAL", pin);
						Dialogs.showErrorToast(fragment.activity, "Fingerprint Registered Successfully!!");
						// Calls onBackPressed after 1500 ms, on the Handler of the thread that
						// runs this callback.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								fragment.activity.onBackPressed();
							}
						}, 1500L);
					} else if (response.get("Response").equals("Failure")) {
						String message = response.getJSONArray("data").getJSONObject(0).getString("Status");
						// An invalid token goes to the app logger instead; any other status is
						// localized and shown as a toast.
						if (message.equals("Invalid Token")) {
							AppLogger.handleInvalidToken(fragment.activity);
						} else {
							Dialogs.showErrorToast(fragment.activity,
									StringUtils.localize(message));
						}
					}

					// Reached for Success, Failure and any other Response value alike.
					fragment.activity.hideProgress();

				} catch (Exception e) {
					fragment.activity.hideProgress();
				}
			}
		});
	}
}
