// Stand-in for OtpView (com.mukesh:otpview, not served by Maven Central): called by OtpView once
// every box is filled.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
