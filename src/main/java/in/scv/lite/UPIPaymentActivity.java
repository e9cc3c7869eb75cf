/*
 * Lets an operator make a UPI payment. It checks the typed amount, then sends requests through
 * CallJNI whose callbacks receive this activity. The pay button sends the address, operator data
 * and device info with VpaValidationCallback. The static initiatePayment and sendPayment take the
 * activity as an argument: the first sends a payment request that carries the amount, the second a
 * status request for a pending address. A shared Handler can run pendingPaymentRunnable, which
 * sends the status request again when run if pendingAddress is set; resetPayment and onDestroy
 * remove it. sendPayment clears exitArmed, so leaving while a status request is out takes two back
 * presses.
 */
package in.scv.lite;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.scv.lite.jni.CallJNI;

import java.util.regex.Pattern;

import unnamed.AppLogger;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.LoadingDialog;
import unnamed.PaymentInitCallback;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.TextBuilder;
import unnamed.UpiPaymentStatusCallback;
import unnamed.VpaValidationCallback;

public class UPIPaymentActivity extends BaseActivity {
    /**
     * Shown as the toolbar title and passed to ErrorLogger.logScreen as the screen name.
     */
    public String title = "UPI PAYMENT";


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.vpa_address)
    public AppCompatEditText vpa_address;
    @BindView(R.id.et_amount)
    public AppCompatEditText et_amount;
    @BindView(R.id.address_layout)
    public LinearLayout address_layout;
    @BindView(R.id.timer_layout)
    public LinearLayout timer_layout;
    @BindView(R.id.pay_now)
    public AppCompatButton pay_now;
    @BindView(R.id.timer_text)
    public AppCompatTextView timer_text;

    /**
     * Null before onCreate and after onDestroy, and set to this in between.
     */
    public Activity hostActivity;

    public LoadingDialog progressHelper;
    /**
     * Built with the no-argument constructor on the thread that creates the activity, so posted
     * runnables run on that thread's looper.
     */
    public Handler handler = new Handler();
    public CountDownTimer countDownTimer;
    public Runnable pendingPaymentRunnable;
    /**
     * Address that pendingPaymentRunnable sends for; null means nothing to resend, and
     * resetPayment sets it back to null.
     */
    public String pendingAddress = null;
    /**
     * When false, the first back press only shows a toast and re-arms the flag. It is set true in
     * onCreate and resetPayment, and false when sendPayment sends a status request.
     */
    public boolean exitArmed = false;
    public int pendingRequestCode;
    public int retryCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upi_payment_layout);
        // Binding has to happen before the toolbar and the other @BindView fields are touched
        // below.
        ButterKnife.bind(this);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ErrorLogger.logScreen(this, title);

        hostActivity = this;

        Pattern patternVPA = Pattern.compile("^[a-zA-Z0-9_]{2,}@[a-zA-Z]{2,}");

        progressHelper = new LoadingDialog(this);

        exitArmed = true;

        // Re-sends the pending payment request once an address is known
        pendingPaymentRunnable = new Runnable() {
            @Override
            public void run() {
                // Makes a run do nothing before any address is stored or after resetPayment has
                // cleared it.
                if (pendingAddress != null) {
                    sendPayment(UPIPaymentActivity.this, pendingAddress);
                }
            }
        };

        // A stored value of "-1" is skipped. When both keys hold values, OPERATOR_upi is applied
        // last and replaces UPI_CUST_ADDR in the field.
        if (!PreferenceStore.getString(this, "UPI_CUST_ADDR").equals("-1"))
            vpa_address.setText(PreferenceStore.getString(this, "UPI_CUST_ADDR"));
        if (!PreferenceStore.getString(this, "OPERATOR_upi").equals("-1"))
            vpa_address.setText(PreferenceStore.getString(this, "OPERATOR_upi"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hostActivity = null;
        // Drops every queued message and runnable on this handler, including
        // pendingPaymentRunnable, so the handler no longer calls sendPayment after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button, so it also follows exitArmed.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_now:
                // An empty amount gets its own message. Otherwise the amount must be digits only
                // and between 10 and 99998, e.g. "10" passes while "9", "99999" and "10.5" fall to
                // the minimum-amount toast. The && short-circuits, so parseInt only ever sees
                // digit strings.
                if (!TextBuilder.isEmpty(et_amount)) {
                    if (TextUtils.isDigitsOnly(et_amount.getText().toString())
                            && Integer.parseInt(et_amount.getText().toString()) > 9
                            && Integer.parseInt(et_amount.getText().toString()) < 99999) {

                        // Only operator identity, the typed address and device info go into this
                        // request; the amount is read only in initiatePayment.
                        final PaymentRequestParams param = new PaymentRequestParams();
                        param.setPart1(PreferenceStore.getString(getApplicationContext(), "OPERATOR_ID"));
                        param.setPart22(PreferenceStore.getString(getApplicationContext(), "OPERATOR_LogIdV2"));
                        param.setPart2(PreferenceStore.getString(getApplicationContext(), "OPERATOR_MOB"));
                        param.setPart11(vpa_address.getText().toString());
                        param.part21 = "MOBHDFCUPI";
                        param.setPart12(AppLogger.getDeviceInfo());
                        new CallJNI().call(AppLogger.ApiCodes.LOGIN, param, new VpaValidationCallback(this));
                    } else {
                        Dialogs.showErrorToast(this, "Enter the amount min.of ₹ 10");
                    }
                } else {
                    Dialogs.showErrorToast(this, "Enter the amount");
                }
                break;
        }
    }

    /**
     * Builds the request that carries the amount, read from et_amount at call time, with the
     * stored operator id, mail, login id and mobile plus the address. PaymentInitCallback receives
     * the activity. Being static, it reads every value through the passed activity, whose views
     * must still be bound.
     */
    public static void initiatePayment(UPIPaymentActivity upiPaymentActivity) {
        final PaymentRequestParams params = new PaymentRequestParams();

        params.setPart1(PreferenceStore.getString(upiPaymentActivity.getApplicationContext(), "OPERATOR_ID"));

        params.setPart17(PreferenceStore.getString(upiPaymentActivity.getApplicationContext(), "OPERATOR_userMail"));
        params.setPart22(PreferenceStore.getString(upiPaymentActivity.getApplicationContext(), "OPERATOR_LogIdV2"));
        params.setPart2(PreferenceStore.getString(upiPaymentActivity.getApplicationContext(), "OPERATOR_MOB"));
        params.setPart11(upiPaymentActivity.vpa_address.getText().toString());
        params.part21 = "1";
        params.part18 = "MOBHDFCUPI";
        params.part12 = "6";
        params.part13 = "0";
        params.setPart14(AppLogger.getDeviceInfo());
        params.part20 = "https://127.0.0.1/";
        params.setPart6(upiPaymentActivity.et_amount.getText().toString());

        new CallJNI().call(AppLogger.ApiCodes.LOGIN, params, new PaymentInitCallback(upiPaymentActivity));
    }

    /**
     * Sends only the operator id, login id and the given address, and hands the activity to
     * UpiPaymentStatusCallback. It clears exitArmed before the call, so a back press during the
     * wait needs a second press.
     */
    public static void sendPayment(UPIPaymentActivity upiActivity, String pendingAddress) {
        PaymentRequestParams params = new PaymentRequestParams();
        params.setPart1(PreferenceStore.getString(upiActivity.getApplicationContext(), "OPERATOR_ID"));
        params.setPart22(PreferenceStore.getString(upiActivity.getApplicationContext(), "OPERATOR_LogIdV2"));
        params.part18 = "MOBHDFCUPI";
        params.part14 = pendingAddress;
        upiActivity.exitArmed = false;
        new CallJNI().call(AppLogger.ApiCodes.LOGIN, params, new UpiPaymentStatusCallback(upiActivity));
    }

    /**
     * Back to entering an address after a failed step: stops the timer and the status polling and
     * drops the pending invoice.
     */
    public void resetPayment() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Removing the runnable stops a queued resend, and clearing pendingAddress makes any later
        // run of it do nothing.
        handler.removeCallbacks(pendingPaymentRunnable);
        pendingAddress = null;
        address_layout.setVisibility(View.VISIBLE);
        timer_layout.setVisibility(View.GONE);
        exitArmed = true;
    }

    @Override
    public void onBackPressed() {
        // After the flag was cleared, the first press arms it, so the second press exits.
        if (exitArmed) {
            super.onBackPressed();
        } else {
            Dialogs.showErrorToast(this, "Press again to exit ");
            exitArmed = true;
        }
    }
}
