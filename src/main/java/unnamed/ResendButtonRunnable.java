/*
 * Runnable that shows the registration activity's resend button and sets the activity as its click
 * listener, so taps reach that activity.
 */
package unnamed;

import android.view.View;

import in.scv.lite.RegistrationActivity;

public class ResendButtonRunnable implements Runnable {

    public final RegistrationActivity activity;


    public ResendButtonRunnable(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resend_btn.setVisibility(View.VISIBLE);
        activity.resend_btn.setOnClickListener(activity);
    }
}
