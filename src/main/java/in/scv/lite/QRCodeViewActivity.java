package in.scv.lite;

import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import in.scv.lite.jni.CallJNI;

import unnamed.AmountClickListener;
import unnamed.AppLogger;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.LoadingDialog;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.UpiRequestCallback;

/**
 * Shows the operator's own UPI QR code for customers to pay into: requested from the server
 * (step 32), then drawn from the stored UPI id, optionally for a fixed amount.
 */
public class QRCodeViewActivity extends BaseActivity {
    /**
     * Used as the toolbar title and as the logged screen name.
     */
    public String title = "MY UPI QR";

    public Toolbar toolbar;
    public LinearLayout input_layout_qr;
    public AppCompatImageView qr_code_view;
    public AppCompatTextView upiid;
    public AppCompatTextView payable_amt;

    /**
     * Dismissed in onDestroy so that it does not outlive the window.
     */
    public LoadingDialog qrCodeHelper;
    /**
     * Screen height in pixels: the distance the panels slide.
     */
    public int displayHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_view);
        // Views are looked up by id here; no binding is used.
        toolbar = findViewById(R.id.toolbar);
        input_layout_qr = findViewById(R.id.input_layout_qr);
        qr_code_view = findViewById(R.id.qr_code_view);
        upiid = findViewById(R.id.upiid);
        payable_amt = findViewById(R.id.payable_amt);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ErrorLogger.logScreen(this, title);

        qrCodeHelper = new LoadingDialog(this);
        displayHeight = getResources().getDisplayMetrics().heightPixels;
        findViewById(R.id.generate_qr).setOnClickListener(v -> requestQr());
        payable_amt.setOnClickListener(v -> showAmountDialog());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super so that it does not outlive the finished window.
        qrCodeHelper.dismiss();
        super.onDestroy();
    }

    /**
     * Step 32 with the operator and the UPI id; UpiRequestCallback shows the code on success.
     */
    public void requestQr() {
        String upi = PreferenceStore.getString(this, "OPERATOR_upi");
        // Login stores "NA" for an operator without a UPI id.
        if (upi.equals("NA") || upi.equals("-1")) {
            Dialogs.showErrorToast(this, "No UPI ID is linked to your account");
            return;
        }
        PaymentRequestParams params = new PaymentRequestParams();
        params.setPart1(PreferenceStore.getString(this, "OPERATOR_ID"));
        params.setPart2(PreferenceStore.getString(this, "OPERATOR_MOB"));
        params.setPart11(PreferenceStore.getString(this, "OPERATOR_CC"));
        // The UPI id goes in part 12 and the operator's mobile in part 2.
        params.setPart12(upi);
        params.setPart22(PreferenceStore.getString(this, "OPERATOR_LogIdV2"));
        new CallJNI().call(AppLogger.ApiCodes.LOGIN, params, new UpiRequestCallback(this));
    }

    /**
     * Asks for a fixed amount; AmountClickListener redraws the code for it.
     */
    public void showAmountDialog() {
        // An amount is asked for only once a code is shown.
        if (qr_code_view.getVisibility() != View.VISIBLE) {
            return;
        }
        AppCompatEditText amountInput = new AppCompatEditText(this);
        // Digits only, with no sign or decimal point, so only whole amounts can be entered.
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Enter amount").setView(amountInput)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
        // Set after show so that a rejected amount keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new AmountClickListener(this, amountInput, dialog));
    }
}
