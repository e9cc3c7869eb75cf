// Stand-in for the mobile-vision barcode scanner (xyz.belvi.mobilevision:barcodescanner, not
// served by Maven Central): one barcode seen in the frame.
package com.google.android.gms.samples.vision.barcodereader;

import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeGraphic {

    private final Barcode barcode;

    BarcodeGraphic(Barcode barcode) {
        this.barcode = barcode;
    }

    public Barcode getBarcode() {
        return barcode;
    }
}
