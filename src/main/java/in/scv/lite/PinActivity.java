/*
 * Lets an operator set an MPIN by entering it twice, then sends it in a request whose contents
 * depend on the REQ_TYPE extra. The screen shows the stored operator city, code and name, and each
 * OtpView stores its completed entry in newPin or confirmPin. The submit button calls
 * sendPinRequest only when both entries are present and equal. sendPinRequest fills
 * PaymentRequestParams, sets requestStep and hands both to CallJNI with a MigrationCallback.
 */
package in.scv.lite;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import in.scv.lite.jni.CallJNI;

import unnamed.AppLogger;
import unnamed.Dialogs;
import unnamed.MigrationCallback;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.StringUtils;

public class PinActivity extends BaseActivity {

  /**
   * Null until the matching OtpView reports a complete entry; onCreate resets both, so a recreated
   * activity asks for them again.
   */
  public String confirmPin, newPin;
  /**
   * Set to 3 for REQ_TYPE 0 and to 4 for types 1 and 2; it stays 0 for any other type or when type
   * 2's encryption throws.
   */
  public int requestStep=0;

  @BindView(R.id.op_city) public AppCompatTextView op_city;
  @BindView(R.id.op_code) public AppCompatTextView op_code;
  @BindView(R.id.op_name) public AppCompatTextView op_name;
  @BindView(R.id.submit_pin) public AppCompatTextView submit_pin;
  @BindView(R.id.set_pin) public OtpView set_pin;
  @BindView(R.id.conf_pin) public OtpView conf_pin;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pin_activity);
    ButterKnife.bind(this);

    confirmPin = null;
    newPin = null;
    set_pin.setOtpCompletionListener(new OnOtpCompletionListener() {
      @Override
      public void onOtpCompleted(final String otp) {
        newPin = otp;
      }
    });

    conf_pin.setOtpCompletionListener(new OnOtpCompletionListener() {
      @Override
      public void onOtpCompleted(final String otp) {
        confirmPin = otp;
      }
    });

    op_city.setText(PreferenceStore.getString(getApplicationContext(), "OPERATOR_CITY"));
    op_code.setText(PreferenceStore.getString(getApplicationContext(), "OPERATOR_CC"));
    op_name.setText(PreferenceStore.getString(getApplicationContext(), "OPERATOR_F_NAME"));

    submit_pin.setOnClickListener(view -> {
      // Example: "1234" in both views sends the request, while "1234" and "1243", or a view left
      // incomplete, shows the mismatch toast.
      if (!TextUtils.isEmpty(newPin) && !TextUtils.isEmpty(confirmPin) && newPin.equals(confirmPin)) {

        sendPinRequest(PinActivity.this);
      }
      else
        Dialogs.showErrorToast(this, "MPin does not match");
    });
  }

  private void sendPinRequest(PinActivity activity) {
    PaymentRequestParams params = new PaymentRequestParams();
    // Passed to MigrationCallback; stays "-1" unless the REQ_TYPE 2 branch finishes both
    // encryption rounds.
    String str = "-1";
    // A missing extra defaults to 0, the branch that sends the fullest operator profile.
    int flag = activity.getIntent().getIntExtra("REQ_TYPE", 0);
    if (flag == 0) {
      activity.requestStep = 3;

      params.setPart1(PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_ID"));
      params.setPart2((PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_MOB")));
      params.setPart11((PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_CC")));
      params.setPart12((PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_F_NAME")));
      params.setPart13((PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_L_NAME")));
      params.setPart14((PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_COMPANY")));
      params.setPart15((PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_CITY")));
      // Only confirmPin is sent; the submit check has already made it equal to newPin.
      params.setPart16(activity.confirmPin);

    } else if (flag == 1) {
      params.setPart1(PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_ID"));
      params.setPart2((PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_MOB")));
      params.setPart16(activity.confirmPin);

      activity.requestStep = 4;
    } else if (flag == 2) {
      String str3 = new StudioClass(activity).getLocalizedText();
      try {
        // the first and second ten characters of the key string encrypt in two rounds
        String encString = StringUtils.encrypt(PreferenceStore.getString(activity, "OPERATOR_MOB") + "|"
            + PreferenceStore.getString(activity, "OPERATOR_ID") + "|" +
             Dialogs.getAndroidId(activity), str3.substring(0, 10));
        str = StringUtils.encrypt(encString, str3.substring(10, 20));
        params.setPart1(PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_ID"));
        params.setPart2((PreferenceStore.getString(activity.getApplicationContext(), "OPERATOR_MOB")));
        params.setPart19(encString);

        activity.requestStep = 4;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Runs for every REQ_TYPE; for values other than 0, 1 and 2, params stays empty.
    new CallJNI().call(
        AppLogger.ApiCodes.PACK_MIGRATION, params, new MigrationCallback(activity, str));
  }
}
