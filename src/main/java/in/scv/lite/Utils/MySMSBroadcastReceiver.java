/*
 * Receives SMS Retriever broadcasts, reads a number from the start of the retrieved message and
 * passes it as a string to one static OtpListener. A timeout broadcast calls onOtpTimeout instead.
 * Because the listener is static, setOnOtpListeners on any instance replaces the one callback that
 * every instance reports to.
 */
package in.scv.lite.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.text.NumberFormat;
import java.text.ParseException;

import unnamed.AppLogger;
import unnamed.TextBuilder;

public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so it is shared by all receiver instances; the last registered listener wins, and
     * null means results are only logged.
     */
    public static OtpListener listener = null;
    /**
     * Holds the last parsed code; a failed parse leaves the previous value in place.
     */
    public   int otp;

    public  interface OtpListener{
        void onOtpReceived(String otp);

        void onOtpTimeout();
       }

    public void setOnOtpListeners(OtpListener otpListener) {
        listener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Other actions are ignored, and status codes other than SUCCESS and TIMEOUT match no case
        // and do nothing.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String msg = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    TextBuilder.log("SMS_RECEIVED ", msg);
                    try {
                        // NumberFormat.parse reads only from the start of the text, so "482913 is
                        // your code" gives 482913, while "Your code is 482913" throws
                        // ParseException. Going through an int drops leading zeros, so 012345
                        // reaches the listener as "12345".
                        otp = NumberFormat.getInstance().parse(msg).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        break; // no code in this message, so none is passed on
                    }
                    // the only listener is the registration screen, which shows the code in its OTP field
                    if (listener != null)
                    listener.onOtpReceived(String.valueOf(otp));

                    break;
                case CommonStatusCodes.TIMEOUT:
                    AppLogger.log("SMS_RECEIVED TIMOUT ");
                    if (listener != null)
                    listener.onOtpTimeout();
                    break;
            }
        }



    }



}
