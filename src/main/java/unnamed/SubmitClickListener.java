package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import in.scv.lite.CustSingleViewActivity;

/**
 * Sends the typed remark with the operator's identifiers, then closes the dialog; empty input does
 * nothing and leaves the dialog open.
 */
public class SubmitClickListener implements View.OnClickListener {
  public final CustSingleViewActivity activity;
  public final TextInputEditText input;
  public final AlertDialog dialog;

  public SubmitClickListener(CustSingleViewActivity activity, TextInputEditText input, AlertDialog dialog) {
    this.activity = activity;
    this.input = input;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // Whitespace-only text is not empty and is sent as typed.
    if (!TextUtils.isEmpty(input.getText().toString())) {
      PaymentRequestParams params = new PaymentRequestParams();
      params.setSmcNumber(activity.smcNumber);
      params.setOperatorId(PreferenceStore.get(activity, "OPERATOR_ID"));
      params.setLogId(PreferenceStore.get(activity, "OPERATOR_LogIdV2"));
      params.setOperatorCc(PreferenceStore.get(activity, "OPERATOR_CC"));
      params.setRemark(input.getText().toString());
      // Marks the request as a remark submission.
      params.requestType = "2";

      activity.submitRemark(params);
      dialog.dismiss();
    }
  }
}
