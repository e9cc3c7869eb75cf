package in.scv.lite;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.LoadingDialog;

/**
 * Parent of the app's screens: one spinner dialog per screen, shown while a request runs.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on first showProgress.
     */
    public LoadingDialog progressDialog;

    public void showProgress() {
        // Created on first use, when the window can host a dialog.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if the spinner was never shown, so onDestroy can always call it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still showing would leak the finished window.
        hideProgress();
        super.onDestroy();
    }
}
