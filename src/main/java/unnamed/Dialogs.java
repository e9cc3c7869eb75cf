/*
 * Static UI helpers: reading the device's Android ID, a repeating fade animation, persisting
 * Report rows, and building dialogs, a toast and alerts. The alert helpers share one pattern:
 * create an AlertHelper, configure its alert view step by step, skipping each step when that view
 * is null, then apply defaults, set background and text, and show it. The info dialog builds one
 * row per entry and enables its activate button from the text of those rows.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import in.scv.lite.R;
import in.scv.lite.UPIPaymentActivity;
import in.scv.lite.models.Report;

import java.util.List;

public class Dialogs {

    public static String getAndroidId(Context context) {
        // Any exception from the settings lookup is logged under the tag getdata_util and turned
        // into the fallback "-1"; a null returned by the lookup is passed through unchanged.
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e){
            ErrorLogger.logError("getdata_util", e);
        }
        return "-1";
    }

    public static void fadeIn(View view) {
        // Fades from transparent to opaque, then REVERSE with INFINITE repeats makes it pulse back
        // and forth until the animation is cleared from the view.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setStartOffset(100);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
    }

    /**
     * Saves one Report under its type, which the report tabs filter on.
     * A jobStatus of 1 maps to "Success"; every other value, 0 included, maps to "Failure".
     */
    public static void saveReport(Context context, AppLogger.ApiCodes reportType, String serialNo, String description, String details, int jobStatus) {
        Report report = new Report();
        report.type = reportType.name();
        report.smc = serialNo;
        // Joined with a single space; a null description or details is written as the text null.
        report.description = description + " " + details;
        PreferenceStore.getString(context, "OPERATOR_ID");
        report.timeStamp = System.currentTimeMillis();
        report.status = jobStatus == 1 ?  "Success" : "Failure";
        report.save();
    }

    public static AlertDialog createMessageDialog(Activity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(title);
        // Not cancelable, so back presses and outside touches are ignored and only OK closes it;
        // the dialog is returned unshown, so the caller must call show().
        builder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        return builder.create();
    }

    public static void showInfoDialog(AddonCallbacks addonCallbacks, Activity activity, List<String> infoList) {
        Dialog dialog = new Dialog(activity);
        dialog.getWindow();
        // Window features must be requested before setContentView, or Android throws; keep this
        // order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_info);
        LinearLayout llInfo = dialog.findViewById(R.id.llInfo);
        AppCompatTextView btnActivate = dialog.findViewById(R.id.btnActivate);
        boolean isActivationNeeded = false;
        for(int i = 0; i < infoList.size(); i++){
            View view = activity.getLayoutInflater().inflate(R.layout.item_info_alert, null);
            AppCompatTextView tvTitle = view.findViewById(R.id.tvTitle);
            AppCompatTextView tvInfoAlert = view.findViewById(R.id.tvInfoAlert);
            AppCompatImageView ibtnInfo = view.findViewById(R.id.ibtnInfo);
            ibtnInfo.setVisibility(View.GONE);
            String info = infoList.get(i);
            // Each entry must be "title~text"; an entry without a tilde has no index 1 and throws
            // ArrayIndexOutOfBoundsException. "Pay~Activate now" yields title Pay, and the
            // case-insensitive match on activate shows the button.
            tvTitle.setText(info.split("\\~")[0]);
            tvInfoAlert.setText(info.split("\\~")[1]);
            if(info.split("\\~")[1].toLowerCase().contains("activate")) isActivationNeeded = true;
            llInfo.addView(view);
        }
        if(isActivationNeeded) btnActivate.setVisibility(View.VISIBLE);
        // The listener is attached whether or not the button was made visible above.
        btnActivate.setOnClickListener(new DismissClickListener(addonCallbacks, dialog));
        dialog.show();
    }

    public static void showPaymentAlert(Activity activity) {
        // Each step below rereads helper.alert and skips itself when it is null, so a missing
        // alert view still reaches show().
        AlertHelper helper = AlertHelper.create(activity);
        AlertView iconAlert = helper.alert;
        if (iconAlert != null) {
            iconAlert.setIcon(R.drawable.ic_nfc);
        }
        String string = activity.getString(R.string.label_make_payment);
        // Tapping the button opens UPIPaymentActivity from the same activity.
        View.OnClickListener listener = view -> activity.startActivity(new Intent(activity, UPIPaymentActivity.class));
        if (string == null) {
            IntrinsicsChecker.throwParameterIsNull("text");
            throw null;
        }
        AlertView buttonAlert = helper.alert;
        if (buttonAlert != null) {
            Button button = new Button(new ContextThemeWrapper(buttonAlert.getContext(), 2131755011), null, 2131755011);
            button.setText(string);
            button.setOnClickListener(listener);
            buttonAlert.buttons.add(button);
            // halve the bottom padding of the alert background to make room for the button
            LinearLayout background = (LinearLayout) buttonAlert.findCachedViewById(AlertIds.llAlertBackground);
            if (background != null) {
                background.setPadding(background.getPaddingLeft(), background.getPaddingTop(), background.getPaddingRight(),
                        background.getPaddingBottom() / 2);
            }
        }
        AlertView durationAlert = helper.alert;
        if (durationAlert != null) {
            durationAlert.setEnableInfiniteDuration(true);
        }
        helper.applyDefaults();
        // Background color and text come after applyDefaults, so they are set on top of whatever
        // it configured.
        helper.setBackgroundColorRes(2131099684);
        AlertView textAlert = helper.alert;
        if (textAlert != null) {
            textAlert.setText(2131689524);
        }
        helper.show();
    }

    public static void showErrorToast(Activity activity, String message) {
        // Concatenating with "" turns a null message into the text null, so the toast still shows;
        // the null check below then throws before the alert appears.
        Toast.makeText(activity, "" + message , Toast.LENGTH_SHORT).show();
        AlertHelper helper = AlertHelper.create(activity);
        AlertView iconAlert = helper.alert;
        if (iconAlert != null) {
            iconAlert.setIcon(R.drawable.ic_nfc);
        }
        helper.applyDefaults();
        helper.setBackgroundColorRes(2131099684);
        if (message == null) {
            IntrinsicsChecker.throwParameterIsNull("text");
            throw null;
        }
        AlertView textAlert = helper.alert;
        if (textAlert != null) {
            textAlert.setText(message);
        }
        helper.show();
    }
}
