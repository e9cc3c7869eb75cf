/*
 * Dialog button handler for the customer search screen. When the fragment is visible and the input
 * is not empty, it builds a PaymentRequestParams from the searched number, stored operator values
 * and the typed text, then passes it to sendYellowRemark. The dialog is dismissed in every case.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import in.scv.lite.CustSearchFragment;

public class YellowCodeClickListener implements View.OnClickListener {

    public final CustSearchFragment fragment;
    public final AppCompatEditText input;
    public final AlertDialog dialog;

    public YellowCodeClickListener(CustSearchFragment fragment, AppCompatEditText input, AlertDialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isVisible()) {
            if (!TextBuilder.isEmpty(input)) {
                PaymentRequestParams request = new PaymentRequestParams();
                // The first search value is cached on the fragment, so later clicks reuse it even
                // if the search field has changed.
                fragment.smcNumber = fragment.smcNumber == null ? fragment.search_req_val.getText().toString() : fragment.smcNumber;
                request.setPart4(fragment.smcNumber);
                request.setPart1(PreferenceStore.getString(fragment.getActivity(), "OPERATOR_ID"));
                request.setPart22(PreferenceStore.getString(fragment.getActivity(), "OPERATOR_LogIdV2"));
                request.setPart11(PreferenceStore.getString(fragment.getActivity(), "OPERATOR_CC"));
                request.setPart12(input.getText().toString());
                request.part9 = "3";
                fragment.sendYellowRemark(request);
            }
        }
        dialog.dismiss();
    }
}
