/*
 * Runs the phone-number sign-in used for registration, forgotten PIN and biometric setup. On
 * create it sets the title and loginType from the LOGIN_REQ_TYPE extra, hides the form after 500
 * ms and opens the phone-number hint picker. A completed mobile entry fades in the checkmark and
 * then calls submitLogin. submitLogin stores a native-made code under SMS_CODE, has CallJNI build
 * the LOGIN payload and posts it; a Success reply saves the operator profile, shows the form and
 * enables submit. The SMS receiver fills the OTP box, and submit opens PinActivity only when the
 * entry equals the stored SMS_CODE.
 */
package in.scv.lite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.Utils.MySMSBroadcastReceiver;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.models.Customer;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.ResendButtonRunnable;
import unnamed.SmsRetryFailureCallback;
import unnamed.SmsRetrySuccessCallback;
import unnamed.StringCallback;
import unnamed.StringUtils;
import unnamed.TextBuilder;

public class RegistrationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate, where only its OTP listener is set; onStop detaches that listener
     * again.
     */
    public MySMSBroadcastReceiver smsReceiver;
    @BindView(R.id.resend_btn)
    public AppCompatTextView resend_btn;
    @BindView(R.id.mobile_checkmark)
    public AppCompatImageView mobile_checkmark;
    @BindView(R.id.reg_title)
    public AppCompatTextView reg_title;
    @BindView(R.id.mobile_input)
    public OtpView mobile_input;
    @BindView(R.id.otp_input)
    public OtpView otp_input;
    @BindView(R.id.submit_btn)
    public AppCompatTextView submit_btn;
    @BindView(R.id.back_btn)
    public AppCompatImageView back_btn;
    @BindView(R.id.contentView)
    public LinearLayout contentView;
    /**
     * Platform short animation time in milliseconds, read in onCreate and used for both the
     * checkmark fade and the form fade.
     */
    public int animDuration;
    public int loginType; // Login Type, 1 - Forgot, 0 - Registration, 2 - Biometric

    /**
     * Request code for the hint picker started in onCreate; onActivityResult reads a phone
     * credential only for this code.
     */
    public int credentialRequestCode = 257;

    /**
     * Native method from native-lib; its result, turned into a decimal string, becomes the
     * SMS_CODE that the typed OTP must match.
     */
    public native int otp(Context context);

    static {
        // Runs once when the class is loaded, so the native otp method is bound before any
        // instance can call it.
        System.loadLibrary("native-lib");
    }


    public final void submitLogin() { // Stores the expected OTP from native code, then sends the login request

            // Overwrites any earlier SMS_CODE, so after a resend only the newest code passes the
            // submit check.
            PreferenceStore.putString(this, "SMS_CODE", String.valueOf(otp(getApplicationContext())));

        PaymentRequestParams requestParams = new PaymentRequestParams();
        requestParams.setPart2(mobile_input.getText().toString());
        // Server flag for part9: forgot (1) and biometric (2) are both sent as 1, and registration
        // is sent as 0.
        if(loginType==2) {
            requestParams.setPart9(String.valueOf(1));
        } else {
            requestParams.setPart9(String.valueOf(loginType));
        }

        // Read back from the store, so part10 is the same string that was just written from otp().
        requestParams.setPart10(PreferenceStore.getString(RegistrationActivity.this, "SMS_CODE"));

        // CallJNI delivers the request string to onMessage, and that string is what gets posted as
        // the signed request body.
        new CallJNI().call(AppLogger.ApiCodes.LOGIN, requestParams, new StringCallback() {

            @Override
            public void onMessage(String value) {
                TextBuilder.log("SMS_DATA2 ",value);
                ApiClient.postSignedRequest(RegistrationActivity.this, 1, value, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Progress is shown as the request starts; the Success, Failure, exception
                        // and failure branches below each hide it.
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            AppLogger.log("REG_RES " + response.toString());
                            // Started before Response is checked, so the retriever listens for the
                            // OTP SMS whether the reply is Success or Failure.
                            startSmsRetriever(RegistrationActivity.this);

                            if (response.get("Response").equals("Success")) {
                                // Shows the form again and schedules the resend button to appear
                                // 30 s later.
                                setLoading(RegistrationActivity.this, false);
                                submit_btn.setEnabled(true);
                                Toast.makeText(RegistrationActivity.this, getString(R.string.status_registration), Toast.LENGTH_LONG).show();
                                JSONObject data = response.getJSONObject("data");

                                // Customer rows are wiped only when a different operator signs in
                                // over a stored one: stored "7" with new "9" deletes them, while
                                // stored "-1" or "9" keeps them.
                                if (!PreferenceStore.getString(RegistrationActivity.this, "OPERATOR_ID").equals(data.getString("fld_r_id")) && !PreferenceStore.getString(RegistrationActivity.this, "OPERATOR_ID").equals("-1")) {
                                    new Delete().from(Customer.class).execute();
                                }

                                PreferenceStore.putString(getApplicationContext(), "OPERATOR_ID", data.getString("fld_r_id"));
                                PreferenceStore.putString(getApplicationContext(), "OPERATOR_MOB", data.getString("fld_mobile_no"));
                                PreferenceStore.putString(getApplicationContext(), "OPERATOR_CC", data.getString("fld_cc_code"));
                                PreferenceStore.putString(getApplicationContext(), "OPERATOR_CITY", data.getString("fld_city"));
                                PreferenceStore.putString(getApplicationContext(), "OPERATOR_COMPANY", data.getString("fld_company"));
                                PreferenceStore.putString(getApplicationContext(), "OPERATOR_F_NAME", data.getString("fld_firstname"));
                                PreferenceStore.putString(getApplicationContext(), "OPERATOR_L_NAME", data.getString("fld_lastname"));

                                // Marks biometric as not set up, which makes the settings screen
                                // show its checkbox unchecked.
                                PreferenceStore.putString(getApplicationContext(), "BIOMETRICVAL", "-1");

                                ErrorLogger.logUser(data.getString("fld_r_id"));
                                ErrorLogger.logUser(data.getString("fld_mobile_no")+" "+data.getString("fld_firstname"));

                                hideProgress();



                            } else if (response.get("Response").equals("Failure")) {
                                // Clears the number so it has to be entered again; completing it
                                // again leads back into submitLogin through the completion
                                // listener.
                                mobile_input.setText("");
                                JSONArray errorDetails = response.getJSONArray("data");
                                // Only the Status of the first error object is used, either for
                                // the token check or for the toast.
                                String errorMessage = errorDetails.getJSONObject(0).getString("Status");
                                if(errorMessage.equals("Invalid Token")) {
                                    AppLogger.handleInvalidToken(RegistrationActivity.this);
                                } else {
                                    Dialogs.showErrorToast(RegistrationActivity.this, StringUtils.localize(errorMessage));
                                }hideProgress();
                            }
                        } catch (Exception e) {
                            // JSON errors, such as a missing data field or key, end up here;
                            // progress is hidden and the form is left as it was.
                            ErrorLogger.logError("registration",e);
                            hideProgress();

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                        super.onFailure(statusCode, headers, res, t);
                        // Network or non-JSON failures are logged and shown to the user only as a
                        // generic toast.
                        ErrorLogger.logError("registration_fail",t);
                        Dialogs.showErrorToast(RegistrationActivity.this, "Try again later");
                        hideProgress();
                    }

                    // No connection, or an error status with a JSON body, comes here.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                        onFailure(statusCode, headers, String.valueOf(errorResponse), t);
                    }
                });
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is null when the picker is closed without a result, in which case nothing is filled
        // in.
        if (requestCode == credentialRequestCode && data != null) {


            // Obtain the phone number from the result
            Credential credentials = data.getParcelableExtra(Credential.EXTRA_KEY);

            if(credentials != null) {

                String tel = credentials.getId();

                AppLogger.log("CRED " + tel);


                // Removes the first three characters when the ID is longer than ten and contains
                // "+91": "+911234567890" (13 chars) becomes "1234567890", while a plain ten-digit
                // number is kept as is.
                if (tel.length() > 10 && tel.contains("+91")) {
                    tel = tel.substring(3);
                }

                mobile_input.setText(tel);

            }

        }

    }



    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back_btn:
                finish();

                break;

            // Sends the login request again, which also makes and stores a new SMS_CODE.
            case R.id.otp_input:
                submitLogin();
                break;

            case R.id.resend_btn:
                // A new OTP is made and sent; the button shows again 30 s after the reply.
                resend_btn.setVisibility(View.GONE);
                submitLogin();
                break;

            case R.id.submit_btn:
                    if(!TextUtils.isEmpty(otp_input.getText().toString())) {
                        // Plain string comparison with the stored code; PinActivity gets loginType
                        // unchanged, so biometric arrives there as 2 even though the server was
                        // sent 1.
                        if(otp_input.getText().toString().equals(PreferenceStore.getString(getApplicationContext(), "SMS_CODE"))) {

                            Intent intent2 = new Intent(RegistrationActivity.this, PinActivity.class);
                            intent2.putExtra("REQ_TYPE", loginType);
                            startActivity(intent2);
                        }
                        else
                        {
                            Dialogs.showErrorToast(RegistrationActivity.this, "Enter valid OTP");
                        }
                    } else {
                        Dialogs.showErrorToast(RegistrationActivity.this, "Enter OTP");


                }

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);

        back_btn.setOnClickListener(this);

        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);


        String req_type = getIntent().getStringExtra("LOGIN_REQ_TYPE");
        // A value matching no case leaves loginType at its default 0 and the title as the layout
        // sets it.
        switch(req_type) {
            case "FORGOT":
                reg_title.setText(getString(R.string.title_forgot_pin));
                loginType = 1;
                ErrorLogger.logScreen(this,"FORGOT");
                break;
            case "REGISTER":
                ErrorLogger.logScreen(this,"REGISTRATION");
                reg_title.setText(getString(R.string.btn_register));
                loginType = 0;
                break;
            case "BIOMETRIC":
                loginType=2;
                reg_title.setText(getString(R.string.detect_movement));
                ErrorLogger.logScreen(this,"BIOMETRIC REGISTRATION");
                break;
        }



        // Hides the form 500 ms after creation; it is shown again only through setLoading(false)
        // on a Success reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setLoading(RegistrationActivity.this,true);


            }
        },500);
        // Submit stays disabled until a Success reply enables it.
        submit_btn.setEnabled(false);
        submit_btn.setOnClickListener(this);

        CredentialPickerConfig config = new CredentialPickerConfig.Builder()
                .setShowCancelButton(true).setPrompt(1).build();

                 // Asks only for phone-number identifiers, so the credential ID that comes back in
                 // onActivityResult is a phone number.
                 HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .setHintPickerConfig(config).build();

        GoogleApiClient client = new GoogleApiClient.Builder(this)
                .addApi(Auth.CREDENTIALS_API).build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(client, hintRequest);
        try {
            // The chosen number comes back to onActivityResult under credentialRequestCode; if
            // sending fails, only the stack trace is printed and the number must be typed by hand.
            startIntentSenderForResult(intent.getIntentSender(), credentialRequestCode, null, 0, 0, 0);

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

        mobile_input.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String res) {
                // The request is sent only when the fade-in ends; Android also calls
                // onAnimationEnd after a cancel, so a cancelled fade still submits.
                mobile_checkmark.animate().alpha(1.0f).setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mobile_checkmark.setVisibility(View.VISIBLE);

                        submitLogin();



                    }
                });
            }
        });

        smsReceiver = new MySMSBroadcastReceiver();
        smsReceiver.setOnOtpListeners(new MySMSBroadcastReceiver.OtpListener() {
            @Override
            public void onOtpReceived(String otp) {
                // The retrieved code only fills the OTP box; the user still has to tap submit to
                // have it checked.
                otp_input.setText(otp);
            }

            @Override
            public void onOtpTimeout() {
                // No SMS came: the resend button is offered at once.
                new ResendButtonRunnable(RegistrationActivity.this).run();
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();

        if (smsReceiver != null) {
            // The listener lives in a static field of the receiver class, so it is cleared there
            // rather than on the smsReceiver instance.
            MySMSBroadcastReceiver.listener = null;
        }

    }


    /**
     * true hides the form and the resend button; false fades the form in from alpha 0 to 1 over
     * animDuration and posts a ResendButtonRunnable to run 30000 ms later, once per call.
     */
    public static void setLoading(final RegistrationActivity activity, boolean isLoading) {
        if (isLoading) {
            activity.contentView.setAlpha(1.f);
            activity.contentView.setVisibility(View.GONE);
            activity.resend_btn.setVisibility(View.GONE);

        } else {
            new Handler().postDelayed(new ResendButtonRunnable(activity), 30000);
            activity.contentView.setAlpha(0.f);
            activity.contentView.setVisibility(View.VISIBLE);
            activity.contentView.animate().alpha(1.0f).setDuration(activity.animDuration).setListener(null);

        }
    }

    // Starts the SMS retriever and reports its result on the main thread
    public static void startSmsRetriever(final RegistrationActivity activity) {

        Task<Void> refreshTask = SmsRetriever.getClient(activity).startSmsRetriever();
        refreshTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SmsRetrySuccessCallback(activity));
        refreshTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SmsRetryFailureCallback(activity));


    }



}
