package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.biometric.BiometricManager;

import in.scv.lite.LoadingPage;

/**
 * App-wide debug log, session handling and the request keys.
 */
public final class AppLogger {

    /**
     * Request keys handed to CallJNI; the same names mark the local report rows.
     */
    public enum ApiCodes {
        LOGIN, PACK_MIGRATION, YEL_ADC_REMARK, GET_ALL_CUST, CUST_PAY, ACTIVATION, QUICK_PAY, BULK_PAY, REFRESH
    }

    public static void log(String msg) {
        // String.valueOf turns null into the text "null", because Log.d does not accept a null
        // message.
        Log.d("SCV", String.valueOf(msg));
    }

    /**
     * The server refused the session: the stored session is dropped and the app starts again at
     * device authentication.
     */
    public static void handleInvalidToken(Activity activity) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }
        // Writing "-1" here is how the stored session is dropped.
        PreferenceStore.putString(activity, "OPERATOR_LogIdV2", "-1");
        Intent intent = new Intent(activity, LoadingPage.class);
        // NEW_TASK together with CLEAR_TASK removes every screen of the old task, so Back cannot
        // return to the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static boolean isBiometricAvailable(Context context) {
        // Only BIOMETRIC_SUCCESS counts. Missing hardware, nothing enrolled and every other state
        // give false.
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token, and nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
