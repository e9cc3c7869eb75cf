/*
 * Runs the login screen, which takes either a four-digit PIN typed into an OtpView or a biometric
 * login and sends it with stored operator data to the server. onCreate binds the views, may start
 * a fingerprint prompt, checks the Play Store for an update and fetches a messaging token that it
 * saves for later logins. loginCall builds a PaymentRequestParams from preferences, has CallJNI
 * turn it into a message string, and posts that with ApiClient. On success it stores the returned
 * operator details and opens MainActivity. The pin and usingBiometric fields are the state shared
 * between the PIN listener and loginCall.
 */
package in.scv.lite;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.jni.CallJNI;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.BiometricAuthCallback;
import unnamed.BiometricCryptoHelper;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.LoadingDialog;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.StringCallback;
import unnamed.StringUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.fingerprint_head_layout)
    public RelativeLayout fingerprint_head_layout;
    @BindView(R.id.fingerprint_image)
    public AppCompatImageView fingerprint_image;
    @BindView(R.id.fingerprint_label)
    public AppCompatTextView fingerprint_label;
    @BindView(R.id.finger_divider_view)
    public View finger_divider_view;
    @BindView(R.id.lang_selection)
    public AppCompatTextView lang_selection;
    @BindView(R.id.otpView)
    public OtpView otpView;
    @BindView(R.id.version_code)
    public AppCompatTextView version_code;
    /**
     * Created in onCreate; onStart and onStop use it afterwards, so it is set by the time either
     * of them runs.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Set by the OtpView completion listener; loginCall accepts it only when it has exactly four
     * characters, and it is reset to null after a rejected or failed login.
     */
    public String pin = null;
    public byte[] cipherBytes;
    public Executor mainExecutor;
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;
    public BiometricCryptoHelper cryptoHelper;
    /**
     * When true, loginCall skips the PIN length check and sends the stored BIOMETRICVAL instead of
     * a PIN; the PIN completion listener sets it back to false.
     */
    public boolean usingBiometric = false;
    public String firebaseToken = "";
    /**
     * Created in onCreate; the request handler in loginCall shows it in onStart and dismisses it
     * in onFinish.
     */
    public LoadingDialog progressDialog;
    public InstallStateUpdatedListener installStateListener;
    /**
     * Request code passed to startUpdateFlowForResult when the immediate update flow is
     * launched.
     */
    public int updateRequestCode = 228;
    public String secretValue = "YOUR_SECRET_VALUE";

    // Used to load the 'native-lib' library on application startup.
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Opens RegistrationActivity with LOGIN_REQ_TYPE "FORGOT"; register_now opens the same
     * activity with "REGISTER". Neither calls finish, so this screen stays on the back stack.
     */
    public void forgot_password(View view) {
        Intent in = new Intent(this, RegistrationActivity.class);
        in.putExtra("LOGIN_REQ_TYPE", "FORGOT");
        startActivity(in);
    }

    /**
     * Collapses the fingerprint area when no prompt is shown: zero margins, full width, wrapped
     * height, and the image, label and divider all set to GONE.
     */
    public final void resetFingerprintViews() {
        FrameLayout.LayoutParams matchLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        matchLayout.setMargins(0, 0, 0, 0);
        fingerprint_head_layout.setLayoutParams(matchLayout);
        fingerprint_image.setVisibility(View.GONE);
        fingerprint_label.setVisibility(View.GONE);
        finger_divider_view.setVisibility(View.GONE);
    }

    /**
     * This method initializes and prepares Biometric prompt by setting values to necessary params
     */
    public final void setupBiometricLogin() {
        // The prompt appears only if biometrics are available, the prefBiometric flag is on, and
        // BIOMETRICVAL is not "-1", which counts as no stored value; otherwise the fingerprint
        // views are collapsed.
        boolean biometricStatus = PreferenceStore.getBoolean(this, "prefBiometric");

        if (AppLogger.isBiometricAvailable(this)) {
            if (biometricStatus && !PreferenceStore.getString(this, "BIOMETRICVAL").equals("-1")) {
                // The main-thread executor makes the prompt's callbacks run on the UI thread.
                mainExecutor = ContextCompat.getMainExecutor(this);
                // Device credentials are not allowed, so the prompt needs a negative button text,
                // and no extra confirmation tap is asked for after a match.
                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(" ")
                        .setSubtitle("Place your finger on the fingerprint scanner to login")
                        .setNegativeButtonText("CANCEL")
                        .setConfirmationRequired(false)
                        .setDeviceCredentialAllowed(false)
                        .build();
                biometricPrompt = new BiometricPrompt(this, mainExecutor, new BiometricAuthCallback(this));
                cryptoHelper = new BiometricCryptoHelper(biometricPrompt, promptInfo);

                // Create the keystore key (encrypt/decrypt) that is unlocked by the fingerprint
                BiometricManager.from(this);
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 24) {
                    // Purpose 3 combines the encrypt (1) and decrypt (2) flags. The key can only
                    // be used once the user has authenticated, so the cipher below has to pass
                    // through the prompt. From API 24 the key is also invalidated when a new
                    // fingerprint is enrolled, a setting that API 23 lacks. Below 23 no key is
                    // generated at all.
                    cryptoHelper.generateSecretKey(new KeyGenParameterSpec.Builder(cryptoHelper.keyName, 3)
                            .setBlockModes("CBC")
                            .setEncryptionPaddings("PKCS7Padding")
                            .setUserAuthenticationRequired(true)
                            .setInvalidatedByBiometricEnrollment(true)
                            .build());
                } else if (sdkInt >= 23) {
                    cryptoHelper.generateSecretKey(new KeyGenParameterSpec.Builder(cryptoHelper.keyName, 3)
                            .setBlockModes("CBC")
                            .setEncryptionPaddings("PKCS7Padding")
                            .setUserAuthenticationRequired(true)
                            .build());
                }

                Cipher cipher;
                try {
                    // The transformation has to match the key's CBC block mode and PKCS7 padding;
                    // otherwise init below throws InvalidKeyException.
                    cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                    e.printStackTrace();
                    cipher = null;
                }
                SecretKey secretKey = null;
                try {
                    // The Android keystore must be loaded before getKey, and its keys have no
                    // password, so both arguments are null.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    secretKey = (SecretKey) keyStore.getKey(cryptoHelper.keyName, null);
                } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | NoSuchAlgorithmException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Mode 1 is encrypt. The initialised cipher is wrapped in a CryptoObject so
                    // the prompt unlocks it. The prompt result is handled by BiometricAuthCallback.
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey, new SecureRandom());
                    cryptoHelper.prompt.authenticate(cryptoHelper.promptInfo, new BiometricPrompt.CryptoObject(cipher));
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                }

                // The fingerprint views are shown once the prompt has been launched, and a toast
                // tells the user to touch the sensor.
                fingerprint_image.setVisibility(View.VISIBLE);
                fingerprint_label.setVisibility(View.VISIBLE);
                finger_divider_view.setVisibility(View.VISIBLE);
                Dialogs.showErrorToast(this, "Place your finger on device sensor");
            } else {
                resetFingerprintViews();
            }
        } else {
            resetFingerprintViews();
        }
    }

    @OnClick
    public void loginCall() {
        // For example, pin "123" fails the length check and "1234" passes; with usingBiometric
        // true the check passes whatever pin holds.
        if ((pin != null && pin.length() == 4) || usingBiometric) {
            // A stored mobile number of "-1" means no registered operator, so the view is cleared
            // and no request is sent.
            if (PreferenceStore.getString(getApplicationContext(), "OPERATOR_MOB").equals("-1")) {
                Dialogs.showErrorToast(LoginActivity.this, "Kindly use Register/Forgot password option");
                otpView.setText("");
                return;
            }

            // Part2 carries the stored mobile number and Part18 the stored messaging token;
            // exactly one of Part3 (the PIN) or Part19 (the stored biometric value) is added
            // below.
            PaymentRequestParams PRP = new PaymentRequestParams();
            PRP.setPart2(PreferenceStore.getString(getApplicationContext(), "OPERATOR_MOB"));
            PRP.setPart18(PreferenceStore.getString(getApplicationContext(), "FIREBASE_TOKEN"));

            // The biometric path wins: when usingBiometric is true the PIN is not sent even if one
            // is set.
            if (pin != null && !usingBiometric) {
                PRP.setPart3(pin);
            } else if (usingBiometric) {
                PRP.setPart19(PreferenceStore.getString(this, "BIOMETRICVAL"));
            }

            CallJNI jni = new CallJNI();
            // The native call turns the LOGIN request into a string and hands it to onMessage,
            // which posts it as a request of type 2.
            jni.call(AppLogger.ApiCodes.LOGIN, PRP, new StringCallback() {
                @Override
                public void onMessage(String message) {
                    AppLogger.log("ENC_LOG2 " + message);
                    ApiClient.postSignedRequest(LoginActivity.this, 2, message, new JsonHttpResponseHandler() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            progressDialog.show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                AppLogger.log("LOG_RES" + response.toString());
                                // Only "Success" and "Failure" get handling; any other value just
                                // lets onFinish close the dialog. A missing key throws and lands
                                // in the catch below.
                                if (response.get("Response").equals("Success")) {
                                    // Only the first element of the data array is read.
                                    JSONObject details = response.getJSONArray("data").getJSONObject(0);
                                    String balance = details.getString("Balance");

                                    PreferenceStore.putString(getApplicationContext(), "OPERATOR_BALANCE", balance);
                                    PreferenceStore.putString(getApplicationContext(), "OPERATOR_ID", details.getString("RbuzzId"));
                                    PreferenceStore.putString(getApplicationContext(), "OPERATOR_CITY", details.getString("City"));
                                    PreferenceStore.putString(getApplicationContext(), "OPERATOR_LogIdV2", details.getString("LogIdV2"));
                                    PreferenceStore.putString(getApplicationContext(), "OPERATOR_userMail", details.getString("User"));

                                    // "NA" means no UPI id, so any value stored earlier under
                                    // OPERATOR_upi is kept.
                                    if (!details.getString("UpiId").equals("NA")) {
                                        PreferenceStore.putString(getApplicationContext(), "OPERATOR_upi", details.getString("UpiId"));
                                    }

                                    // Reads back the OPERATOR_ID that was just stored.
                                    ErrorLogger.logUser(PreferenceStore.getString(getApplicationContext(), "OPERATOR_ID"), "LOGIN");

                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    // finish removes the login screen, so pressing back in
                                    // MainActivity does not return here.
                                    finish();
                                    hideProgress();
                                } else if (response.get("Response").equals("Failure")) {
                                    // "Invalid Token" gets its own handling; every other status is
                                    // shown as a localized toast.
                                    String status = response.getJSONArray("data").getJSONObject(0).getString("Status");
                                    if (status.equals("Invalid Token")) {
                                        AppLogger.handleInvalidToken(LoginActivity.this);
                                    } else {
                                        Dialogs.showErrorToast(LoginActivity.this, StringUtils.localize(status));
                                    }
                                    hideProgress();
                                    otpView.setText("");
                                    // Clearing pin forces the user to type a new PIN;
                                    // usingBiometric is left as it was.
                                    pin = null;
                                }
                            } catch (Exception e) {
                                otpView.setText("");
                                pin = null;
                                hideProgress();
                                ErrorLogger.logError("login", e);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            AppLogger.log("ERR_LOG" + statusCode + " " + responseString);
                            Dialogs.showErrorToast(LoginActivity.this, "Try again later");
                            hideProgress();
                            ErrorLogger.logError("login_fail", throwable);
                        }

                        // No connection, or an error status with a JSON body, comes here.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            // Passes the JSON body on as text to the other failure handler;
                            // String.valueOf turns a null body into "null".
                            onFailure(statusCode, headers, String.valueOf(errorResponse), throwable);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Runs after both success and failure, so the dialog opened in onStart
                            // is always dismissed.
                            progressDialog.dismiss();
                        }
                    });
                }
            });

        } else {
            Dialogs.showErrorToast(LoginActivity.this, "Enter valid M-PIN");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and the views bound before setupBiometricLogin runs, because it
        // changes the fingerprint views.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setupBiometricLogin();
        ErrorLogger.logScreen(this, "LOGIN");
        version_code.setText(String.format("Ver %s", "1.0.4.1"));
        progressDialog = new LoadingDialog(this);

        // Fires once every digit has been entered. It only records the PIN and leaves biometric
        // mode; the login itself still has to be started through loginCall.
        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                pin = otp;
                usingBiometric = false;
            }
        });

        // The update manager must exist before the listener and the update-info request below,
        // since both use it.
        appUpdateManager = AppUpdateManagerFactory.create(LoginActivity.this);

        // Registered in onStart and removed in onStop; once a flexible download has finished,
        // completeUpdate installs it.
        installStateListener = state -> {
            AppLogger.log(" ins_info " + state.installStatus());
            // 11: the update has been downloaded, so install it
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate();
            }
            AppLogger.log(state.installStatus() + "APP_UPDATE");
        };

        {
            // Asks the Play Store for update info for this package; the task completes
            // asynchronously (it fails where there is no Play Store).
            Task<AppUpdateInfo> updateTask = appUpdateManager.getAppUpdateInfo();
            // Runs on the main thread, because the listener is added with
            // TaskExecutors.MAIN_THREAD.
            OnSuccessListener<AppUpdateInfo> updateInfoListener = info -> {
                AppLogger.log(" update_info " + info.updateAvailability());
                // The check is on the flexible type; the flow started is the immediate one.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        int requestCode = updateRequestCode;
                        if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, requestCode);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            };
            // No failure listener is attached, so a failed update check simply does nothing.
            updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);
        }

        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();

        // Requests the messaging token of this app's instance.
        Task<InstanceIdResult> tokenResult = instanceId.getInstanceId();
        OnCompleteListener<InstanceIdResult> listener = new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // On failure only the exception is logged, and any token already stored under
                // FIREBASE_TOKEN stays in place.
                if (!task.isSuccessful()) {
                    AppLogger.log("NOTIFI" + task.getException());
                    return;
                }
                firebaseToken = task.getResult().getToken();
                // loginCall reads the token from preferences for Part18, so a login sent before
                // this completes uses whatever value was stored earlier.
                PreferenceStore.putString(LoginActivity.this, "FIREBASE_TOKEN", firebaseToken);
                AppLogger.log("TOKEN received");
            }
        };
        tokenResult.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the label follows the stored language each time the screen
        // comes back: "ta" shows the Tamil name, and anything else shows English.
        if (StringUtils.getLanguage(this).equals("ta")) {
            lang_selection.setText("தமிழ்");
        } else {
            lang_selection.setText("English");
        }
    }

    public void register_now(View view) {
        Intent in = new Intent(this, RegistrationActivity.class);
        in.putExtra("LOGIN_REQ_TYPE", "REGISTER");
        startActivity(in);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is set in onCreate, which runs before onStart. Registering it here and
        // removing it in onStop means install updates are only handled while the screen is
        // visible.
        if (installStateListener != null) {
            appUpdateManager.registerListener(installStateListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }
}
