package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Cancel" in the Play Store update dialog: the app cannot go on without the update, so the
 * screen closes.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finish so its window does not outlive the activity.
        dialog.dismiss();
        activity.finish();
    }
}
