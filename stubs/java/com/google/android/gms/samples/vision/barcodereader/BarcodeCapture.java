// Stand-in for the mobile-vision barcode scanner (xyz.belvi.mobilevision:barcodescanner, not
// served by Maven Central): BarcodeCapture is the scanning fragment. There is no camera here: while
// scanning, it "reads" the codes of the system property scv.barcode (comma-separated) each time
// scanning starts, or those a test passes to deliver(...), and hands them to its retriever.
package com.google.android.gms.samples.vision.barcodereader;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.ArrayList;
import java.util.List;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

public class BarcodeCapture extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BarcodeRetriever retriever;
    private boolean scanning;
    // Camera and overlay options; only multiple scan changes what is handed over here.
    private boolean showDrawRect;
    private boolean supportMultipleScan;
    private boolean touchAsCallback;
    private boolean autoFocus = true;
    private boolean showFlash;
    private boolean showText;
    private int barcodeFormat = Barcode.ALL_FORMATS;
    private int cameraFacing = CameraSource.CAMERA_FACING_BACK;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The camera preview area.
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onPause() {
        stopScanning();
        super.onPause();
    }

    public void setRetrieval(BarcodeRetriever retriever) {
        this.retriever = retriever;
    }

    public BarcodeCapture setShowDrawRect(boolean showDrawRect) {
        this.showDrawRect = showDrawRect;
        return this;
    }

    public BarcodeCapture setSupportMultipleScan(boolean supportMultipleScan) {
        this.supportMultipleScan = supportMultipleScan;
        return this;
    }

    public BarcodeCapture setTouchAsCallback(boolean touchAsCallback) {
        this.touchAsCallback = touchAsCallback;
        return this;
    }

    public BarcodeCapture shouldAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        return this;
    }

    public BarcodeCapture setShowFlash(boolean showFlash) {
        this.showFlash = showFlash;
        return this;
    }

    public BarcodeCapture setBarcodeFormat(int barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
        return this;
    }

    public BarcodeCapture setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
        return this;
    }

    public BarcodeCapture setShouldShowText(boolean showText) {
        this.showText = showText;
        return this;
    }

    /** Starts (or restarts) scanning; the code of the setting, if any, is read on the main loop. */
    public void resume() {
        scanning = true;
        final String setting = System.getProperty("scv.barcode");
        if (setting != null && !setting.trim().isEmpty()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(setting.split(","));
                }
            });
        }
    }

    /** Applies changed options by restarting the scan; forceRefresh restarts a stopped one too. */
    public void refresh(boolean forceRefresh) {
        if (forceRefresh || scanning) {
            resume();
        }
    }

    public void stopScanning() {
        scanning = false;
    }

    /**
     * Hands codes over as if the camera had just read them: one code (or several without multiple
     * scan: the first) through onRetrieved, several with multiple scan through onRetrievedMultiple
     * with the first as the one nearest the touch. Returns false, handing nothing, while not
     * scanning or without a retriever.
     */
    public boolean deliver(String... codes) {
        if (!scanning || retriever == null || codes.length == 0) {
            return false;
        }
        List<BarcodeGraphic> seen = new ArrayList<>();
        for (String code : codes) {
            Barcode barcode = new Barcode();
            barcode.rawValue = code.trim();
            barcode.displayValue = code.trim();
            seen.add(new BarcodeGraphic(barcode));
        }
        if (supportMultipleScan && seen.size() > 1) {
            retriever.onRetrievedMultiple(seen.get(0).getBarcode(), seen);
        } else {
            retriever.onRetrieved(seen.get(0).getBarcode());
        }
        return true;
    }
}
