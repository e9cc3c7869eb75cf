package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A dialog whose confirm button tells its listener (if one is set).
 */
public class ActionDialog extends AlertDialog {
    public DialogListener listener;

    public ActionDialog(Context context, CharSequence confirmText) {
        super(context);
        // A click on the confirm button goes to a ConfirmClickListener that is given this dialog.
        setButton(BUTTON_POSITIVE, confirmText, new ConfirmClickListener(this));
    }

    /**
     * Returns null when no listener has been set.
     */
    public static DialogListener getListener(ActionDialog dialog) {
        return dialog.listener;
    }
}
