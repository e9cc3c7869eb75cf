package unnamed;

import android.os.CountDownTimer;

import in.scv.lite.UPIPaymentActivity;

import java.util.Locale;

/**
 * Shows the time left to approve a UPI collect request as mm:ss; when it ends, the status polling
 * stops.
 */
public class PaymentCountDownTimer extends CountDownTimer {
    public final UPIPaymentActivity activity;

    public PaymentCountDownTimer(UPIPaymentActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are rounded down, so 125,900 ms left shows "02:05".
        long seconds = millisUntilFinished / 1000;
        activity.timer_text.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Also called by the status callback to stop the countdown once the payment is settled.
     */
    @Override
    public void onFinish() {
        // cancel stops further ticks when the status callback calls this early. It is harmless
        // when the countdown ended by itself.
        cancel();
        activity.handler.removeCallbacks(activity.pendingPaymentRunnable);
        // "00:00" is set explicitly, because the last tick may have shown a higher value.
        activity.timer_text.setText("00:00");
    }
}
