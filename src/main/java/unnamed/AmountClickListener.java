/*
 * Handles the confirm button of an amount dialog on the QR screen. When TextBuilder.isEmpty
 * reports the input as not empty and the text is under five characters, it builds a UPI QR for
 * that amount with the stored "OPERATOR_upi" value, shows the amount on the screen and closes the
 * dialog; otherwise it shows an error toast.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import in.scv.lite.QRCodeViewActivity;
import in.scv.lite.R;

public class AmountClickListener implements View.OnClickListener {
    public final QRCodeViewActivity activity;
    public final AppCompatEditText amountInput;
    public final AlertDialog dialog;

    public AmountClickListener(QRCodeViewActivity activity, AppCompatEditText amountInput, AlertDialog dialog) {
        this.activity = activity;
        this.amountInput = amountInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Length counts characters, so "9999" passes and "10000" goes to the error branch.
        if (!TextBuilder.isEmpty(amountInput) && amountInput.getText().toString().length() < 5) {

            UpiPaymentHandler upiPaymentHandler = new UpiPaymentHandler(activity, amountInput.getText().toString(), PreferenceStore.getString(activity, "OPERATOR_upi"));
            upiPaymentHandler.generateQr(activity);

            activity.payable_amt.setText(String.format("%s %s", activity.getString(R.string.pay), amountInput.getText().toString()));

            // Dismissing only on the accepted path keeps the dialog open after a rejected amount,
            // so the user can edit it.
            dialog.dismiss();
        } else {
            Dialogs.showErrorToast(activity, "Enter valid amount");
        }
    }
}
