package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import in.scv.lite.RegistrationActivity;

/**
 * The SMS Retriever could not start, so the OTP has to be typed in; only logged.
 */
public class SmsRetryFailureCallback implements OnFailureListener {

  /**
   * The activity is not kept; handling a failure needs nothing from it.
   */
  public SmsRetryFailureCallback(RegistrationActivity activity) {
  }

  @Override
  public void onFailure(@NonNull Exception e) {
    AppLogger.log("SMS RETRI FAIL " + e);
  }
}
