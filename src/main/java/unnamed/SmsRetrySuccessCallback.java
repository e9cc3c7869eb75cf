/*
 * Success listener for a task with no result; it only logs a fixed message and does not keep the
 * activity argument.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import in.scv.lite.RegistrationActivity;

public class SmsRetrySuccessCallback implements OnSuccessListener<Void> {

  public SmsRetrySuccessCallback(RegistrationActivity activity) {
  }

  @Override
  public void onSuccess(Void result) {
    AppLogger.log("SMS RETRI SUCC");
  }
}
