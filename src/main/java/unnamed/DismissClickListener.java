/*
 * Dismisses the dialog on click, notifying the optional AddonCallbacks first so that its handler
 * runs before the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final AddonCallbacks callback;
    public final Dialog dialog;

    public DismissClickListener(AddonCallbacks callback, Dialog dialog)
    {
        this.callback =  callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // A null callback is allowed; the dialog is dismissed either way.
        if (callback != null)
            callback.onDismiss();

        dialog.dismiss();
    }

}
