package unnamed;

import android.content.DialogInterface;

import in.scv.lite.LoginActivity;

/**
 * OK button of the login screen's language dialog: shows the saved language on the label and
 * closes the dialog.
 */
public class LanguageConfirmListener implements DialogInterface.OnClickListener {

    public final LoginActivity activity;

    public LanguageConfirmListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The saved code is read, not the dialog's checked item. Any code other than "ta" shows
        // English.
        if (StringUtils.getLanguage(activity).equals("ta")) {
            activity.lang_selection.setText("தமிழ்");
        } else {
            activity.lang_selection.setText("English");
        }
        dialog.dismiss();
    }
}
