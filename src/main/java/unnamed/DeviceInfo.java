package unnamed;

import android.os.Build;

import java.util.Objects;

/**
 * Build facts of the device an event comes from. A new instance reads them from android.os.Build;
 * an unknown sdkVersion is Integer.MIN_VALUE and an unknown text is null.
 */
public class DeviceInfo {
    /**
     * Initializers read Build at construction; any field can be overwritten afterwards.
     */
    public int sdkVersion = Build.VERSION.SDK_INT;
    public String model = Build.MODEL;
    public String hardware = Build.HARDWARE;
    public String device = Build.DEVICE;
    public String product = Build.PRODUCT;
    public String osBuild = Build.ID;
    public String manufacturer = Build.MANUFACTURER;
    public String fingerprint = Build.FINGERPRINT;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo that = (DeviceInfo) o;
        // Compares all eight fields; Objects.equals makes two null texts count as equal.
        return sdkVersion == that.sdkVersion && Objects.equals(model, that.model)
                && Objects.equals(hardware, that.hardware) && Objects.equals(device, that.device)
                && Objects.equals(product, that.product) && Objects.equals(osBuild, that.osBuild)
                && Objects.equals(manufacturer, that.manufacturer) && Objects.equals(fingerprint, that.fingerprint);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal instances hash alike.
        return Objects.hash(sdkVersion, model, hardware, device, product, osBuild, manufacturer, fingerprint);
    }
}
