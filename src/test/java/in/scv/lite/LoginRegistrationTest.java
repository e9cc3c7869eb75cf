/*
 * Covers the operator's sign-in flows against the server from Screens.server(): PIN login, the
 * register and forgot-PIN paths that send an OTP and lead to PinActivity, the two SMS receivers
 * that fill the OTP field, and fingerprint registration followed by a fingerprint login. Most
 * flows start from LoadingPage through loginScreen. Values the app writes are read back with
 * PreferenceStore, and the server's copy is read through meena(). restore resets that operator's
 * PIN, biometric value and OTP after every test.
 */
package in.scv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;

import com.activeandroid.query.Select;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import in.scv.lite.Utils.MySMSBroadcastReceiver;
import in.scv.lite.models.Customer;
import in.scv.lite.smsverify.SmsReceiver;
import unnamed.BiometricAuthCallback;
import unnamed.PreferenceStore;

/** J2 login, J3 registration with OTP, J4 setting the PIN, J5 enabling fingerprint login. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegistrationTest {

    /**
     * The application context is used for PreferenceStore reads and writes and handed to the
     * receivers.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Operator 1002 (9123456780) is the row these tests change; put back afterwards. */
    private static JSONObject meena() throws Exception {
        // Index 1 of the operators array is the row the registration, PIN and fingerprint tests
        // change.
        return Screens.server().data.getJSONArray("operators").getJSONObject(1);
    }

    @After
    public void restore() throws Exception {
        // The OTP requests write an otp key into this row, so it is removed along with the other
        // resets.
        meena().put("pin", "4321").put("biometric", "-1").remove("otp");
    }

    static LoginActivity loginScreen() throws Exception {
        // Called only for its effect, before LoadingPage is launched.
        Screens.server();
        return (LoginActivity) Screens.follow(Screens.launch(LoadingPage.class, new Intent()), 8000);
    }

    /** Clicks the login screen's text link with this label. */
    static void clickText(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on contained text and clicks the first
        // match, so the label must pick out the link. With no match, get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static void enter(Activity screen, int otpView, String text, int button, long settleMs) {
        ((TextView) screen.findViewById(otpView)).setText(text);
        screen.findViewById(button).performClick();
        Screens.settle(settleMs);
    }

    /** From the login screen's link to the registration screen with its OTP panel shown. */
    static RegistrationActivity otpSent(String link, String mobile) throws Exception {
        LoginActivity login = loginScreen();
        clickText(login, link);
        // The link's click is expected to start RegistrationActivity.
        RegistrationActivity reg = (RegistrationActivity) Screens.follow(login, 2000);
        Screens.settle(600);
        // Only the mobile text is set and no button is clicked. The OTP request is expected from
        // the text change itself, hence the 3000 ms settle.
        reg.mobile_input.setText(mobile);
        Screens.settle(3000);
        return reg;
    }

    @Test
    public void pinLoginStoresTheOperatorAndOpensMain() throws Exception {
        Activity main = Screens.login("9876543210", "1234");
        assertEquals(MainActivity.class, main.getClass());
        JSONObject ravi = Screens.server().data.getJSONArray("operators").getJSONObject(0);
        // The server's log_id is stored under OPERATOR_LogIdV2.
        assertEquals(ravi.getString("log_id"), PreferenceStore.getString(app, "OPERATOR_LogIdV2"));
        assertEquals("5000.00", PreferenceStore.getString(app, "OPERATOR_BALANCE"));
        assertEquals("1001", PreferenceStore.getString(app, "OPERATOR_ID"));
        assertEquals("Chennai", PreferenceStore.getString(app, "OPERATOR_CITY"));
        assertEquals("ravi@srivaricable.in", PreferenceStore.getString(app, "OPERATOR_userMail"));
        assertEquals("ravi@hdfcbank", PreferenceStore.getString(app, "OPERATOR_upi"));
    }

    @Test
    public void loginRefusesWithoutMobileAndOnWrongPinAndSwitchesLanguage() throws Exception {
        LoginActivity login = loginScreen();
        // With no mobile stored yet, a PIN entry is refused with a pointer to register or reset.
        enter(login, R.id.otpView, "1234", R.id.login_btn, 500);
        assertEquals("Kindly use Register/Forgot password option", ShadowToast.getTextOfLatestToast());

        // Storing OPERATOR_MOB directly lets the same screen send the login request.
        PreferenceStore.putString(app, "OPERATOR_MOB", "9876543210");
        enter(login, R.id.otpView, "9999", R.id.login_btn, 2000);
        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
        // A wrong PIN clears the PIN field and starts no activity.
        assertEquals("", login.otpView.getText().toString());
        assertNull(Screens.follow(login, 500));

        // No connection to the server: the failure is shown too.
        String basePath = PreferenceStore.getString(app, "BASE_PATH");
        // Port 1 on localhost is expected to refuse the connection. The real path is put back
        // before the assertion, so a failure does not leave it broken.
        PreferenceStore.putString(app, "BASE_PATH", "http://127.0.0.1:1/api");
        ShadowToast.reset();
        enter(login, R.id.otpView, "1234", R.id.login_btn, 3000);
        PreferenceStore.putString(app, "BASE_PATH", basePath);
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast());

        login.lang_selection.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // Item 0 is Tamil: the stored code must be "ta" and the button label தமிழ்.
        choices.performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        assertEquals("ta", PreferenceStore.getString(app, "LANGUAGE"));
        assertEquals("தமிழ்", login.lang_selection.getText().toString());
    }

    @Test
    public void registrationSendsTheOtpResendsItAndSetsTheFirstPin() throws Exception {
        // OPERATOR_ID 1001 and a local Customer are set up first, so the test can see both
        // replaced once operator 1002 registers.
        PreferenceStore.putString(app, "OPERATOR_ID", "1001");
        new Customer().save();
        RegistrationActivity reg = otpSent("New user? Register now", "9000000009");
        assertEquals("Mobile number not registered", ShadowToast.getTextOfLatestToast());
        // An unregistered mobile keeps the OTP panel hidden.
        assertEquals(View.GONE, reg.contentView.getVisibility());

        reg.mobile_input.setText("9123456780");
        Screens.settle(3000);
        assertEquals(View.VISIBLE, reg.contentView.getVisibility());
        // The code the app stored under SMS_CODE must equal the one the server wrote into the
        // operator row.
        assertEquals(PreferenceStore.getString(app, "SMS_CODE"), meena().getString("otp"));
        assertEquals("1002", PreferenceStore.getString(app, "OPERATOR_ID"));
        // The local Customer table is emptied when a different operator registers.
        assertEquals(0, new Select().from(Customer.class).count());

        // Thirty seconds pass on the main looper before resend is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The old otp is removed first, so the next check shows that resend made the server write
        // one again.
        meena().remove("otp");
        reg.resend_btn.performClick();
        Screens.settle(3000);
        assertEquals(PreferenceStore.getString(app, "SMS_CODE"), meena().getString("otp"));

        enter(reg, R.id.otp_input, "0000", R.id.submit_btn, 100);
        // A code that differs from SMS_CODE is refused.
        assertEquals("Enter valid OTP", ShadowToast.getTextOfLatestToast());
        enter(reg, R.id.otp_input, PreferenceStore.getString(app, "SMS_CODE"), R.id.submit_btn, 100);
        PinActivity pin = (PinActivity) Screens.follow(reg, 2000);
        // REQ_TYPE 0 comes from the register link, while the forgot-PIN path passes 1.
        assertEquals(0, pin.getIntent().getIntExtra("REQ_TYPE", -1));

        pin.set_pin.setText("2468");
        enter(pin, R.id.conf_pin, "2468", R.id.submit_pin, 3000);
        assertEquals("2468", meena().getString("pin"));
        // Once the PIN is set, the app goes back to LoadingPage and BIOMETRICVAL is -1.
        assertEquals(LoadingPage.class, Screens.follow(pin, 1000).getClass());
        assertEquals("-1", PreferenceStore.getString(app, "BIOMETRICVAL"));
    }

    /** An SMS-DELIVER PDU from "SCVSMS" reading "4711 is your SCV OTP". */
    static final String PDU = "00040BD0D3A175DA9C0200005210512143000014B45B2C064ACF41F9775D0E9A0EADA027150A";

    @Test
    public void smsRetrieverAndSmsReceiverHandTheCodeToTheOtpField() throws Exception {
        RegistrationActivity reg = otpSent("Forgot M-PIN?", "9123456780");
        String code = PreferenceStore.getString(app, "SMS_CODE");
        // The host delivers both broadcasts to the receivers the manifest declares.
        new MySMSBroadcastReceiver().onReceive(app, new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, code + " is your SCV OTP"));
        Screens.settle(200);
        assertEquals(code, reg.otp_input.getText().toString());
        // A message that does not start with the code hands nothing on.
        new MySMSBroadcastReceiver().onReceive(app, new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your SCV OTP is " + code));
        // The message here starts with other words, not the code.
        Screens.settle(200);
        // The field still holds the earlier code, so the second message changed nothing.
        assertEquals(code, reg.otp_input.getText().toString());

        // The hex becomes the raw PDU bytes that an SMS_RECEIVED broadcast carries in its pdus
        // extra, with the 3gpp format.
        byte[] pdu = HexFormat.of().parseHex(PDU);
        new SmsReceiver().onReceive(app, new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu}).putExtra("format", "3gpp"));
        Screens.settle(200);
        // SmsReceiver is expected to put 4711 into the same OTP field.
        assertEquals("4711", reg.otp_input.getText().toString());
    }

    @Test
    public void pinsThatDoNotMatchAreNotSent() throws Exception {
        RegistrationActivity reg = otpSent("Forgot M-PIN?", "9123456780");
        enter(reg, R.id.otp_input, PreferenceStore.getString(app, "SMS_CODE"), R.id.submit_btn, 100);
        PinActivity pin = (PinActivity) Screens.follow(reg, 2000);
        // The server's request count is taken before the mismatch, and it must stay the same.
        int sent = Screens.server().requests.size();
        pin.set_pin.setText("1111");
        enter(pin, R.id.conf_pin, "2222", R.id.submit_pin, 1000);
        assertEquals("MPin does not match", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Screens.server().requests.size());
        assertEquals("4321", meena().getString("pin"));
    }

    @Test
    public void forgotPinSetsANewPinThatTheNextLoginAccepts() throws Exception {
        RegistrationActivity reg = otpSent("Forgot M-PIN?", "9123456780");
        enter(reg, R.id.otp_input, PreferenceStore.getString(app, "SMS_CODE"), R.id.submit_btn, 100);
        PinActivity pin = (PinActivity) Screens.follow(reg, 2000);
        // The forgot-PIN link gives REQ_TYPE 1.
        assertEquals(1, pin.getIntent().getIntExtra("REQ_TYPE", -1));
        pin.set_pin.setText("5678");
        enter(pin, R.id.conf_pin, "5678", R.id.submit_pin, 3000);
        assertEquals("5678", meena().getString("pin"));
        // The new PIN is also kept on the device under OPERATOR_PIN.
        assertEquals("5678", PreferenceStore.getString(app, "OPERATOR_PIN"));

        // PinActivity leads to LoadingPage and LoadingPage to the login screen, hence the two
        // follows.
        LoginActivity login = (LoginActivity) Screens.follow(Screens.follow(pin, 1000), 8000);
        enter(login, R.id.otpView, "5678", R.id.login_btn, 100);
        assertEquals(MainActivity.class, Screens.follow(login, 8000).getClass());
        assertEquals("1002", PreferenceStore.getString(app, "OPERATOR_ID"));
    }

    @Test
    public void settingsRegistersTheFingerprintThatTheNextLoginUses() throws Exception {
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        Screens.login("9123456780", "4321");
        // SMS_CODE is preset to 4711 so the code typed into the register fragment matches it.
        PreferenceStore.putString(app, "SMS_CODE", "4711");
        SettingsActivity settings = Screens.launch(SettingsActivity.class, new Intent());
        ListView prefs = settings.findViewById(android.R.id.list);
        // performItemClick needs a row view, so the adapter's view for position 0, the first
        // preference, is built here.
        prefs.performItemClick(prefs.getAdapter().getView(0, null, prefs), 0, 0);
        Screens.settle(300);

        BiometricRegisterFragment register = (BiometricRegisterFragment)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        register.codeInput.setText("4711");
        register.submit_btn.performClick();
        Screens.settle(3000);
        assertEquals("Fingerprint Registered Successfully!!", ShadowToast.getTextOfLatestToast());
        // The fingerprint value must now differ from -1 on both the server and the device.
        assertNotEquals("-1", meena().getString("biometric"));
        assertNotEquals("-1", PreferenceStore.getString(app, "BIOMETRICVAL"));

        // Next start: the prompt cannot use a key store here (the screen's own catch paths run);
        // the sensor's success is handed to the screen's callback with a cipher of its own.
        LoginActivity login = loginScreen();
        assertEquals(View.VISIBLE, login.fingerprint_label.getVisibility());
        // A freshly initialised AES/CBC cipher with a generated key gives the CryptoObject a
        // working cipher outside the key store.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyGenerator.getInstance("AES").generateKey());
        // The result's constructor is reached by reflection with setAccessible. 2 is passed as its
        // authentication type.
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        // The screen's callback class receives the result directly, as it would from the sensor.
        new BiometricAuthCallback(login).onAuthenticationSucceeded(
                result.newInstance(new BiometricPrompt.CryptoObject(cipher), 2));
        assertEquals(MainActivity.class, Screens.follow(login, 8000).getClass());
    }
}
