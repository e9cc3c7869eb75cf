package in.scv.lite.runtimepermission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import in.scv.lite.LoginActivity;
import in.scv.lite.R;

import java.util.ArrayList;

/**
 * Asks for runtime permissions, then opens LoginActivity. In the default SharedPreferences each
 * permission has a boolean. True, or no key at all, means it has not been asked yet. False means
 * it has already been asked.
 */
public class PermissionActivity extends Activity {

    public ArrayList<String> missingPermissions = new ArrayList<>();
    public ArrayList<String> pendingPermissions = new ArrayList<>();
    public SharedPreferences prefs;

    public final void checkPermissions(ArrayList<String> permissions, int REQUEST_PERMISSION) {

        // collect the permissions that are not granted and were never asked
        ArrayList<String> newPermissionsToAsk = new ArrayList<>();
        for (String permission : permissions) {
            if(!isGranted(permission)){
                // A missing key reads as true, so a permission with nothing recorded counts as not
                // yet asked.
                if(prefs.getBoolean(permission, true)){
                    newPermissionsToAsk.add(permission);
                }
            }
        }
        missingPermissions = newPermissionsToAsk;

        // collect the permissions that are not granted and were already asked
        ArrayList<String> pendingPerm = new ArrayList<>();
        for (String permission : permissions) {
            if(!isGranted(permission)){
                if(!prefs.getBoolean(permission, true)){
                    pendingPerm.add(permission);
                }
            }
        }
        pendingPermissions = pendingPerm;

        // if there are some missing permissions, ask for them.
        if( missingPermissions.size()>0 ){
            String[] arrayToAsk = new String[missingPermissions.size()];
            arrayToAsk = missingPermissions.toArray(arrayToAsk);

            // isGranted returns true below API 23, so missingPermissions is always empty there and
            // this request is only made on API 23 and later.
            requestPermissions(arrayToAsk, REQUEST_PERMISSION);

            for (String permission : missingPermissions) {
                // Marks each permission as asked, so the next check files it under
                // pendingPermissions instead of requesting it again.
                prefs.edit().putBoolean(permission, false).apply();
                shouldShowRequestPermissionRationale(permission);
            }
        }else{
            // nothing left to ask and nothing denied: proceed to login
            if(pendingPermissions.size() == 0){
                startActivity(new Intent(PermissionActivity.this, LoginActivity.class));
                finish();
            } else {
                // Asked before without an answer (the app was closed meanwhile): asked again.
                for (String permission : pendingPermissions) {
                    prefs.edit().putBoolean(permission, true).apply();
                }
                checkPermissions(pendingPermissions, REQUEST_PERMISSION);
            }
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permission);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ArrayList<String> p = new ArrayList<>();
        p.add(Manifest.permission.CAMERA);
        p.add(Manifest.permission.READ_PHONE_STATE);
        // 107 must match the case handled in onRequestPermissionsResult.
        checkPermissions(p, 107);
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets permissions that are still pending to "not asked", so the next launch requests
        // them again.
        for (String permission : pendingPermissions) {
            prefs.edit().putBoolean(permission, true).apply();
        }

    }

    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (code) {
            case 107: {
                boolean ask = false;
                for (String permission : missingPermissions) {
                    // Reads the current grant state rather than grantResults. One refused for good
                    // (no rationale to show) is not asked again.
                    if (!isGranted(permission) && shouldShowRequestPermissionRationale(permission)) {
                        pendingPermissions.add(permission);
                        ask = true;
                    }
                }
                if (pendingPermissions.size() > 0) {
                    ask = true;
                }
                if (ask) {
                    for (String permission : pendingPermissions) {
                        // Setting the flag back to true makes the next checkPermissions call treat
                        // these as new and request them again. The prompt repeats until every one
                        // is granted or refused for good.
                        prefs.edit().putBoolean(permission, true).apply();
                    }
                    checkPermissions(pendingPermissions, 107);
                } else {
                    startActivity(new Intent(PermissionActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so every permission counts as granted.
     */
    public final boolean isGranted(String permission) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int result = checkSelfPermission(permission);
            return result == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }
}
