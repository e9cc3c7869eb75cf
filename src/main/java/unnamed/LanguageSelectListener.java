package unnamed;

import android.content.DialogInterface;

import in.scv.lite.LoginActivity;

/**
 * Item click of the login screen's language dialog: item 0 is Tamil, item 1 English. The choice
 * is saved at once; LanguageConfirmListener shows it on the label.
 */
public class LanguageSelectListener implements DialogInterface.OnClickListener {

    public final LoginActivity activity;

    public LanguageSelectListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice is saved on each tap, so cancelling the dialog keeps it. Any index except 0
        // saves "en".
        PreferenceStore.putString(activity, "LANGUAGE", which == 0 ? "ta" : "en");
    }
}
