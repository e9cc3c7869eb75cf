package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import in.scv.lite.QRCodeViewActivity;

/**
 * Draws the QR code of a UPI payment link to the operator's UPI id, with or without a fixed
 * amount, into the activity's qr_code_view.
 */
public class UpiPaymentHandler {

    public final String amount;
    public final String upiId;
    /**
     * Side of the square code in pixels: 70% of the screen width.
     */
    public final int size;

    public UpiPaymentHandler(Activity activity, String amount, String upiId) {
        this.amount = amount;
        this.upiId = upiId;
        // A 1080 px wide screen gives 756; any fraction is dropped.
        this.size = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7);
    }

    /**
     * The link a UPI app opens on scanning; an empty amount lets the payer enter one.
     */
    public String link() {
        // Keeping @ unescaped leaves the id as name@bank; other reserved characters are
        // percent-encoded.
        StringBuilder link = new StringBuilder("upi://pay?pa=").append(Uri.encode(upiId, "@"));
        // A null or empty amount leaves out am.
        if (!TextUtils.isEmpty(amount)) {
            link.append("&am=").append(Uri.encode(amount));
        }
        return link.append("&cu=INR").toString();
    }

    /**
     * Shows the code for the link as it stands.
     */
    public void render(QRCodeViewActivity activity) {
        try {
            // On failure the earlier image stays, and the error is logged and shown.
            activity.qr_code_view.setImageBitmap(encode());
        } catch (WriterException e) {
            ErrorLogger.logError("upi_qr", e);
            Dialogs.showErrorToast(activity, "Unable to create the QR code");
        }
    }

    /**
     * Replaces the shown code with one for this amount.
     */
    public void generateQr(QRCodeViewActivity activity) {
        render(activity);
        activity.qr_code_view.setVisibility(View.VISIBLE);
    }

    public Bitmap encode() throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(link(), BarcodeFormat.QR_CODE, size, size);
        // Sized from the matrix, so the pixel array always matches it.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // RGB_565 has no alpha; two opaque colors need no more.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
