/*
 * Runs the app's startup sequence before login. If the device is online, a background task loads
 * native-lib and then schedules AuthenticateUser on the main thread. The load callback splits a
 * native string and fills static header values and the auth URL. AuthenticateUser sends the device
 * ID with those headers. On success it decrypts the returned token, stores it in AppGlobal and the
 * base path in preferences, then starts a permission request whose grant opens LoginActivity.
 * Failures show the error area, and tapping it calls AuthenticateUser again with the current
 * values.
 */
package in.scv.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.CancelClickListener;
import unnamed.DeniedListener;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.GrantedListener;
import unnamed.LoadingDialog;
import unnamed.NativeLibCallback;
import unnamed.NativeLibLoader;
import unnamed.PermissionRequest;
import unnamed.PreferenceStore;
import unnamed.RationaleListener;
import unnamed.StringUtils;
import unnamed.UpdateClickListener;

public class LoadingPage extends BaseActivity {


    /**
     * The requested set is an empty array, so request.permissions is cleared and left empty before
     * the request starts.
     */
    public final void requestPermissions() {
        String[] permissions = new String[0];
        PermissionRequest request = new PermissionRequest(this);
        List list = Arrays.asList(permissions);
        if (list != null) {
            request.permissions.clear();
            request.permissions.addAll(list);
        }
        // On grant, LoginActivity opens and this screen finishes, so back does not return to it. A
        // fade is used for the transition.
        GrantedListener grantedListener = result -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        };
        if (grantedListener != null) {
            request.grantedListeners.add(grantedListener);
        }
        // OK restarts the same request through result.permissionRequest.start(). CANCEL dismisses
        // the dialog and finishes the activity.
        RationaleListener rationaleListener = result -> new AlertDialog.Builder(this)
                .setTitle("PERMISSION REQUEST")
                .setMessage("Kindly accept our permissions request!!")
                .setPositiveButton("OK", (dialog, which) -> result.permissionRequest.start())
                .setNegativeButton("CANCEL", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }).show();
        if (rationaleListener != null) {
            request.rationaleListeners.add(rationaleListener);
        }
        // Opens this app's system settings page
        DeniedListener deniedListener = result -> {
            // The activity comes from the request's stored reference. If it is null, nothing is
            // opened.
            Activity activity = (FragmentActivity) result.permissionRequest.activityReference.get();
            if (activity != null) {
                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
        };
        if (deniedListener != null) {
            request.deniedListeners.add(deniedListener);
        }
        // All three listeners are registered before start, so any outcome reaches one of them.
        request.start();
    }

    /**
     * Native source string that the load callback splits on "~" to derive the header values and
     * the auth URL.
     */
    public native String stringFromTest(Context p);

    /**
     * Native reference string passed to StringUtils.decryptToken with the token from the server.
     */
    public native String sampleref(Context c);


    /**
     * Static values written by the native-load callback and read as request headers and the URL in
     * AuthenticateUser. If the derivation fails, they keep their earlier values, which are null on
     * a first run.
     */
    public static String securityKeyOne;
    public static String securityKeyTwo;
    public static String securityKeyThree;
    public static String authUrl;
    public SpinKitView spinner;
    public AppCompatTextView errorText;
    public LoadingDialog loadingDialog;

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_page);
        ButterKnife.bind(this);
        this.spinner = findViewById(R.id.spinner);
        errorText = findViewById(R.id.errorText);
        // Clears any token from an earlier run. It is set again only by a successful
        // authentication.
        AppGlobal.token = null;
        loadingDialog = new LoadingDialog(this);
        errorText.setVisibility(View.GONE);
        // When offline, only the spinner is hidden and no request is sent. Tapping errorLayer
        // still calls AuthenticateUser.
        if (StringUtils.isOnline(this)) {
            // Loading the native library runs on AsyncTask's background executor, not on the main
            // thread.
            AsyncTask.execute(() -> {
                Context ctx = getApplicationContext();
                NativeLibCallback callback = new NativeLibCallback() {
                    @Override
                    public void onSuccess() {
                        AppLogger.log("SUCC C");
                        // Derives the auth request headers and URL from the native library's string
                        try {
                            String result = stringFromTest(getApplicationContext());
                            // The string needs at least four "~" parts. Parts 0 and 1 are decoded
                            // against each other in both orders, part 2 is a suffix and part 3 is
                            // the URL. With fewer parts, indexing throws and the catch below
                            // leaves the static fields unchanged.
                            String arr[] = TextUtils.split(result, "~");
                            String dec = StringUtils.decodeWith(arr[0], arr[1]);
                            String url_p1 = null;
                            try {
                                // UTF-8 is always supported by the platform, so this catch is not
                                // reached in practice.
                                url_p1 = URLEncoder.encode(dec, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            securityKeyOne = url_p1;
                            url_p1 = null;

                            // The same pair is decoded in the other order. Its encoded length is
                            // measured before the suffix is added.
                            dec = StringUtils.decodeWith(arr[1], arr[0]);
                            try {
                                url_p1 = URLEncoder.encode(dec, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            int len = url_p1.length();
                            // Key two is the swapped decode with part 2 appended and then
                            // URL-encoded, so it differs from the measured string.
                            dec = StringUtils.decodeWith(arr[1], arr[0]).concat(arr[2]);
                            url_p1 = null;
                            try {
                                url_p1 = URLEncoder.encode(dec, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            securityKeyTwo = url_p1;
                            authUrl = arr[3];
                            // Key three is three times the encoded length measured above. For
                            // example, a length of 16 gives "48".
                            securityKeyThree = (len * 3) + "";
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A load error is only logged. AuthenticateUser is still scheduled
                        // afterwards, so it runs with whatever key values are set.
                        AppLogger.log("ERR_LIB " + t.getLocalizedMessage());
                    }
                };
                NativeLibLoader nativeLibLoader = new NativeLibLoader();
                nativeLibLoader.load(ctx, "native-lib", null, callback);
                // Authentication starts on the main thread once the native callback has ended,
                // so it reads the keys that the callback set.
                runOnUiThread(() -> AuthenticateUser());
            });
        } else {
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Also bound to the errorLayer click, so the user can retry the whole request after a failure.
     */
    @OnClick(R.id.errorLayer)
    public void AuthenticateUser() {
        RequestParams params = new RequestParams();
        // The device's Android ID is sent as the "str" query parameter.
        params.put("str", Dialogs.getAndroidId(getApplicationContext()));

        // Arguments are fixNoHttpResponseException off, HTTP port 80 and HTTPS port 443.
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
        client.addHeader("qwer", securityKeyOne);
        client.addHeader("poiu", securityKeyTwo);
        client.addHeader("rty", securityKeyThree);
        client.addHeader("bnm", String.valueOf(39));
        // Timeouts are in milliseconds: 90 seconds for the response and 30 seconds to connect.
        client.setResponseTimeout(90000);
        client.setConnectTimeout(30000);

        AppLogger.log("AUTH API " + authUrl + params);
        client.get(authUrl, params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                errorText.setVisibility(View.GONE);
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(10);
            }

            @Override
            public boolean getUseSynchronousMode() {
                // With asynchronous mode, callbacks are posted to the looper of the thread that
                // made the call. Here that is the main thread, so the callbacks can change views.
                return false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                AppLogger.log("RESULT" + response.toString());
                try {
                    if (response.get("Response").equals("Success")) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each data element is a JSON string that is parsed again. If there
                            // are several, the last one sets the token and BASE_PATH.
                            JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                            AppGlobal.token = jsonObject.get("token").toString();

                            String refStr = sampleref(getApplicationContext());
                            String parsedToken = StringUtils.decryptToken(AppGlobal.token, refStr);
                            // The decrypted text holds the token and the base path separated by
                            // "|". The pipe is escaped because split takes a regex. Without a
                            // pipe, parts[1] throws and the catch shows the error area.
                            String[] parts = parsedToken.split("\\|");
                            AppGlobal.token = parts[0];
                            PreferenceStore.putString(LoadingPage.this, "BASE_PATH", parts[1]);
                        }
                        String token = AppGlobal.token;
                        // The Handler uses the main looper. Permissions are requested 100 ms
                        // later, and any exception there is ignored.
                        new Handler().postDelayed(() -> {
                            try {
                                LoadingPage.this.requestPermissions();
                            } catch (Exception ignored) {
                            }
                        }, 100);
                    } else if (response.get("Response").equals("Failure")) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                            String msg = jsonObject.get("Status").toString();
                            // A status containing "update" opens the update dialog and also shows
                            // the status as a toast.
                            if (msg.contains("update")) {
                                showUpdateDialog();
                            }
                            Dialogs.showErrorToast(LoadingPage.this, msg);
                        }
                    }
                } catch (Exception e) {
                    // Malformed or unexpected JSON stops the spinner and shows the error text,
                    // which the user can tap to retry.
                    ErrorLogger.logError("auth", e);
                    spinner.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                spinner.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                ErrorLogger.logError("loading", throwable);
                AppLogger.log("RESULT 1 " + responseString);
                Dialogs.showErrorToast(LoadingPage.this, getString(R.string.NetworkError));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                spinner.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                ErrorLogger.logError("auth_fail", throwable);
            }
        });
    }

    private void showUpdateDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.RechargeAPP);
        dialog.setMessage("Kindly Update the latest App from the PlayStore!");
        dialog.setTitle("Play Store Update");
        // The dialog cannot be cancelled, so the user must choose Update or Cancel. Both listeners
        // receive this activity.
        dialog.setCancelable(false)
                .setPositiveButton("Update",
                        new UpdateClickListener(this))
                .setNegativeButton("Cancel",
                        new CancelClickListener(this));

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
}
