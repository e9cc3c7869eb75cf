/*
 * Handles biometric prompt results for LoginActivity. On success it encrypts the activity's secret
 * with the cipher the prompt unlocked, stores the bytes on the activity and starts login. Lockout
 * errors show a toast.
 */
package unnamed;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import in.scv.lite.LoginActivity;

import java.nio.charset.Charset;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginActivity activity;

    public BiometricAuthCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // Only lockout is shown to the user; every other error code reaches the superclass and
        // nothing else.
        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
            Toast.makeText(activity, errString, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        try {
            // Set before doFinal, so the flag stays true even if encryption throws.
            activity.usingBiometric = true;
            // Runs the secretValue bytes, in the platform default charset, through the cipher
            // unlocked by the prompt.
            activity.cipherBytes = result.getCryptoObject().getCipher().doFinal(
                    activity.secretValue.getBytes(Charset.defaultCharset()));
            activity.cipherBytes.toString();
            ErrorLogger.logEvent("LOGIN", "FIGNERPRINT", "AUTH_SUCCESS");
            // Reached only when doFinal succeeded, so loginCall can rely on a fresh cipherBytes.
            activity.loginCall();
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            // A crypto failure is only printed, and no login is attempted.
            e.printStackTrace();
        }
    }
}
