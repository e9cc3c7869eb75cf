/*
 * Wraps one dialog holding only a spinner; show and dismiss check isShowing first, so repeated or
 * unmatched calls do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A small non-cancelable spinner shown while a request runs.
 */
public class LoadingDialog {

    public final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        // Back presses and outside taps cannot close it, so only dismiss() does.
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(context));
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
