package in.scv.lite.smsverify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import in.scv.lite.Utils.MySMSBroadcastReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles incoming SMS broadcasts. Each entry of the "pdus" extra is one raw PDU, and a long
 * message can arrive split over several of them.
 */
public class SmsReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // Retrieves a map of extended data from the intent.
    final Bundle bundle = intent.getExtras();

    final Object[] pdusObj = (Object[]) bundle.get("pdus");

    for (int i = 0; i < pdusObj.length; i++)
    {
      SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
      String phoneNumber = currentMessage.getDisplayOriginatingAddress();

      // Only messages whose sender address contains "SCVSMS" are handled.
      if (phoneNumber.contains("SCVSMS")) {
        String message = currentMessage.getMessageBody();
        // The first number in the message is the OTP; it goes to the registration screen.
        Matcher code = Pattern.compile("\\d+").matcher(message);
        if (code.find() && MySMSBroadcastReceiver.listener != null) {
          MySMSBroadcastReceiver.listener.onOtpReceived(code.group());
        }
      }
    }
  }
}
