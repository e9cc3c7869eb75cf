/*
 * Builds a PaymentRequestParams from the activity's smc, three operator values read from
 * PreferenceStore and the typed text, with part 9 set to "3". It passes the params to the
 * activity's submitRemark.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import in.scv.lite.CustSingleViewActivity;

/**
 * Sends the typed remark (action code 3) for the shown customer, then closes the dialog; empty
 * input leaves the dialog open.
 */
public class PackClickListener implements View.OnClickListener {
    public final CustSingleViewActivity activity;
    public final AppCompatEditText input;
    public final AlertDialog dialog;

    public PackClickListener(CustSingleViewActivity activity, AppCompatEditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty tests only for zero length, so whitespace-only input counts as text
        // and is sent.
        if (!TextUtils.isEmpty(input.getText().toString())) {
            PaymentRequestParams params = new PaymentRequestParams();
            params.setPart4(activity.smc);
            // PreferenceStore returns "-1" for a key never stored, so a missing operator value
            // goes out as "-1" rather than null.
            params.setPart1(PreferenceStore.getString(activity, "OPERATOR_ID"));
            params.setPart22(PreferenceStore.getString(activity, "OPERATOR_LogIdV2"));
            params.setPart11(PreferenceStore.getString(activity, "OPERATOR_CC"));
            params.setPart12(input.getText().toString());
            params.setPart9("3");
            activity.submitRemark(params);
            dialog.dismiss();
        }
    }
}
