/*
 * Hosts a barcode-capture fragment, lets the user start or stop scanning with options taken from
 * on-screen switches, and returns one scanned value to the caller. When the fragment reports a
 * single code through onRetrieved, scanning stops and a dialog asks for a category. OK finishes
 * with RESULT_OK and the extras VALUE and TYPE, while RETRY resumes scanning. onCreate must run
 * first, because it registers this activity as the fragment's retrieval callback and looks up the
 * views that every other method reads.
 */
package in.scv.lite.barcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture;
import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

import in.scv.lite.R;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

public class BarcodeActivity extends AppCompatActivity implements BarcodeRetriever {

    /**
     * These controls are read only when the start button is pressed, so toggling them during a
     * scan takes effect on the next start.
     */
    public SwitchCompat drawRectSwitch;
    public SwitchCompat touchCallbackSwitch;
    public SwitchCompat flashSwitch;
    public BarcodeCapture barcodeCapture;
    public CheckBox pauseCheck;

    @Override
    public void onBackPressed() {
        // Finishing after the default back handling closes the activity with no result set, so the
        // caller gets the default canceled result.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {
        for (int i = 0; i < sparseArray.size(); i++) {
            Barcode barcode = sparseArray.valueAt(i);
            String value = barcode.displayValue;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);

        // The cast requires the layout's barcode fragment to be a BarcodeCapture. Registering this
        // activity routes all scan results to the BarcodeRetriever methods below.
        barcodeCapture = (BarcodeCapture) getSupportFragmentManager().findFragmentById(R.id.barcode);
        barcodeCapture.setRetrieval(this);
        drawRectSwitch = findViewById(R.id.draw_rect);
        touchCallbackSwitch = findViewById(R.id.touch_callback);
        flashSwitch = findViewById(R.id.flash);
        pauseCheck = findViewById(R.id.pause);

        findViewById(R.id.stop_scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barcodeCapture.stopScanning();
            }
        });
        findViewById(R.id.start_scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the pause box is checked, the start button does nothing. Otherwise the
                // options are applied before resume and refresh, so the restarted scanner uses
                // them.
                if (!pauseCheck.isChecked()) {
                    barcodeCapture.setShowDrawRect(drawRectSwitch.isChecked())
                            .setSupportMultipleScan(true)
                            .setTouchAsCallback(touchCallbackSwitch.isChecked())
                            .shouldAutoFocus(false)
                            .setShowFlash(flashSwitch.isChecked())
                            .setBarcodeFormat(Barcode.ALL_FORMATS)
                            .setCameraFacing(CameraSource.CAMERA_FACING_BACK)
                            .setShouldShowText(true);
                    barcodeCapture.resume();
                    barcodeCapture.refresh(true);
                }
            }
        });
    }

    @Override
    public void onRetrieved(final Barcode barcode) {
        // The callback is handed to the UI thread because the dialog must be built and shown
        // there.
        runOnUiThread(() -> {
            final String[] items = getResources().getStringArray(R.array.category_array);
            // Item 0 starts checked, so OK always has a valid index into items.
            // setCancelable(false) leaves OK and RETRY as the only ways to close the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme)
                    .setTitle("Specify Type : " + barcode.displayValue)
                    .setSingleChoiceItems(items, 0, null)
                    .setCancelable(false)
                    .setNegativeButton("RETRY", (dialogInterface, i) -> {
                        barcodeCapture.resume();
                        barcodeCapture.refresh(true);
                    })
                    .setPositiveButton("OK", (dialogInterface, i) -> {
                        AlertDialog alertDialog = (AlertDialog) dialogInterface;
                        int which = alertDialog.getListView().getCheckedItemPosition();
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("VALUE", barcode.displayValue);
                        returnIntent.putExtra("TYPE", items[which]);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    });
            // Skips showing the dialog when the activity is already finishing, so no window is
            // attached to a closing activity.
            if (!isFinishing()){
                AlertDialog dialog = builder.show();
            }
        });

        // This runs right after the dialog is posted, so scanning halts before the user chooses.
        // RETRY's resume and refresh restart it.
        barcodeCapture.stopScanning();
    }

    @Override
    public void onRetrievedMultiple(final Barcode closetToClick, final List<BarcodeGraphic> barcode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Puts the code nearest the touch first, then numbers every code in the frame from
                // 1. For three codes, the lines read 1., 2. and 3.
                String message = new StringBuilder().append("Code selected : ")
                        .append(closetToClick.displayValue).append("\n\n")
                        .append("other codes in frame include : ").append("\n").toString();

                for (int index = 0; index < barcode.size(); index++) {
                    Barcode otherCode = barcode.get(index).getBarcode();
                    message = message + (index + 1) + ". " + otherCode.displayValue + "\n";
                }
                new AlertDialog.Builder(BarcodeActivity.this)
                        .setTitle("code retrieved")
                        .setMessage(message)
                        .show();
            }
        });
    }

    @Override
    public void onRetrievedFailed(String reason) {

    }

    @Override
    public void onPermissionRequestDenied() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards against a null fragment from the lookup in onCreate. Stopping here keeps the
        // camera from scanning while the activity is not visible.
        if (barcodeCapture != null)
            barcodeCapture.stopScanning();
    }
}
