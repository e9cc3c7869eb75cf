package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import in.scv.lite.CustSingleViewActivity;

/**
 * Sends the typed yellow code with the operator's identifiers, then closes the dialog; empty input
 * does nothing and leaves the dialog open.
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
      params.setPart4(activity.smc);
      params.setPart1(PreferenceStore.getString(activity, "OPERATOR_ID"));
      params.setPart22(PreferenceStore.getString(activity, "OPERATOR_LogIdV2"));
      params.setPart11(PreferenceStore.getString(activity, "OPERATOR_CC"));
      params.setPart12(input.getText().toString());
      // Action code 2 marks the text as the yellow code, which submitRemark echoes on success.
      params.part9 = "2";

      activity.submitRemark(params);
      dialog.dismiss();
    }
  }
}
