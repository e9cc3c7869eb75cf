/*
 * Sends the dialog's typed text as a remark for the fragment's current card number. On click it
 * builds a PaymentRequestParams from the card number, three stored operator preferences and the
 * text. It hands this to the fragment's sendYellowRemark and then dismisses the dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import in.scv.lite.CustSearchFragment;

public class CardInputClickListener implements View.OnClickListener {

    public final TextInputEditText searchInput;
    public final CustSearchFragment fragment;
    public final AlertDialog dialog;

    public CardInputClickListener(CustSearchFragment fragment, TextInputEditText searchInput, AlertDialog dialog) {
        this.fragment = fragment;
        this.searchInput = searchInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If the fragment is not visible or the field is empty, nothing is sent and the dialog
        // stays open.
        if (!fragment.isVisible() || TextUtils.isEmpty(searchInput.getText().toString())) {
            return;
        }
        final PaymentRequestParams customerRequest = new PaymentRequestParams();
        customerRequest.setPart4(fragment.smcNumber);
        customerRequest.setPart1(PreferenceStore.getString(fragment.mainActivity, "OPERATOR_ID"));
        customerRequest.setPart22(PreferenceStore.getString(fragment.mainActivity, "OPERATOR_LogIdV2"));
        customerRequest.setPart11(PreferenceStore.getString(fragment.mainActivity, "OPERATOR_CC"));
        customerRequest.setPart12(searchInput.getText().toString());
        // Every text sent from this dialog carries action code "2" (yellow code).
        customerRequest.setPart9("2");
        fragment.sendYellowRemark(customerRequest);
        // The dialog closes only after the request has been passed to the fragment.
        dialog.dismiss();
    }
}
