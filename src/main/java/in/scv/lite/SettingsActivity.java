/*
 * The activity puts SettingsFragment into the content area, and the fragment loads pref_general
 * and drives the biometric checkbox. The checkbox is unchecked when BIOMETRICVAL is "-1" and is
 * enabled only where biometric hardware is reported available. Checking it calls the host back
 * through SettingsListener, which replaces the content area with BiometricRegisterFragment using
 * the support fragment manager.
 */
package in.scv.lite;

import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AppLogger;
import unnamed.ErrorLogger;
import unnamed.PreferenceStore;
import unnamed.SettingsListener;

/**
 * Shows the settings preferences and opens the biometric registration when it is enabled.
 */
public class SettingsActivity extends BaseActivity implements SettingsListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    public static class SettingsFragment extends PreferenceFragment {

        /**
         * Both fields are set in onAttach, which runs before onCreate, so onCreate can use them.
         */
        public SettingsActivity activity;
        public SettingsListener listener;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            activity = (SettingsActivity) getActivity();

            // The host must implement SettingsListener; any other host stops with a
            // RuntimeException at attach time.
            if(context instanceof SettingsListener) {
                listener = (SettingsListener) context;
            } else {
                throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(R.xml.pref_general);

            ActionBar actionBar = activity.getSupportActionBar();
            if(actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(getString(R.string.settings));
            }

            CheckBoxPreference prefBiometric = (CheckBoxPreference) getPreferenceManager().findPreference("prefBiometric");

            String biometric_val = PreferenceStore.getString(activity, "BIOMETRICVAL");
            // Only "-1" forces the box off; any other value leaves whatever checked state the
            // preference already has.
            if (biometric_val.equals("-1")) {
                prefBiometric.setChecked(false);
            }

            if(AppLogger.isBiometricAvailable(activity))
            {
                ErrorLogger.logEvent("SETTINGS","FIGNERPRINT","AVAILABLE");
                prefBiometric.setEnabled(true);

                // Returning true lets the preference save the new value; unchecking is saved too
                // but triggers no callback.
                prefBiometric.setOnPreferenceChangeListener((preference, newValue) -> {
                    String key = preference.getKey();
                    String value = newValue.toString();
                    boolean boolVal = (Boolean) newValue;

                    if (boolVal) {
                        ErrorLogger.logEvent("SETTINGS","FIGNERPRINT","ENABLE");
                        listener.openBiometricRegistration();
                    }

                    return true;
                });
            } else {
                ErrorLogger.logEvent("SETTINGS","FIGNERPRINT","NOT AVAILABLE");
                prefBiometric.setEnabled(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)
            this.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the content area with the biometric fragment, giving it empty strings for both
     * arguments.
     */
    @Override
    public void openBiometricRegistration() {
        Fragment frag = new BiometricRegisterFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        frag.setArguments(args);
        ft.replace(android.R.id.content, frag, null).commit();
    }
}
