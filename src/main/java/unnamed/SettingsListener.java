package unnamed;

/**
 * Implemented by the activity hosting the settings: opens the fingerprint registration.
 */
public interface SettingsListener {
    /**
     * Called from the settings screen; the hosting activity starts the registration.
     */
    void openBiometricRegistration();
}
