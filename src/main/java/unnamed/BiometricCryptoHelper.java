package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.biometric.BiometricPrompt;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;

/**
 * Holds the fingerprint prompt and creates the AndroidKeyStore key that the prompt unlocks.
 */
public class BiometricCryptoHelper {

    /**
     * Alias of the key in the key store. The key itself is stored under the alias that the spec
     * carries.
     */
    public final String keyName = "scv_fingerprint_key";
    public final BiometricPrompt prompt;
    public final BiometricPrompt.PromptInfo promptInfo;

    public BiometricCryptoHelper(BiometricPrompt prompt, BiometricPrompt.PromptInfo promptInfo) {
        this.prompt = prompt;
        this.promptInfo = promptInfo;
    }

    /**
     * Creates (or replaces) the AES key under keyName. Without an AndroidKeyStore the error is
     * only logged and no key exists.
     */
    public void generateSecretKey(KeyGenParameterSpec spec) {
        try {
            // The AndroidKeyStore provider keeps the key in the platform key store. The spec
            // decides whether using the key needs the user to authenticate.
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(spec);
            generator.generateKey();
        } catch (GeneralSecurityException e) {
            // The method returns normally either way, so a caller learns of a failure only from
            // the log.
            ErrorLogger.logError("biometric_key", e);
        }
    }
}
