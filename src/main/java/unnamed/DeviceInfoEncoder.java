/*
 * Writes a DeviceInfo to a Firebase encoder context as named fields and leaves out every field
 * that is unset.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class DeviceInfoEncoder implements ObjectEncoder<Object> {

  @Override
  public void encode(@Nullable Object obj,
                @NonNull ObjectEncoderContext objectEncoderContext2) throws EncodingException, IOException {
    // The object must be a DeviceInfo: anything else throws ClassCastException, and null throws
    // NullPointerException at the first field read.
    DeviceInfo deviceInfo = (DeviceInfo) obj;
    // Integer.MIN_VALUE marks an unset sdkVersion, so a real value such as 30 is written and the
    // sentinel is not.
    if (deviceInfo.sdkVersion != Integer.MIN_VALUE) {
      objectEncoderContext2.add("sdkVersion", deviceInfo.sdkVersion);
    }
    // Each string field is written only when non-null, so an absent value produces no key at all
    // rather than a null entry.
    if (deviceInfo.model != null) {
      objectEncoderContext2.add("model", deviceInfo.model);
    }
    if (deviceInfo.hardware != null) {
      objectEncoderContext2.add("hardware", deviceInfo.hardware);
    }
    if (deviceInfo.device != null) {
      objectEncoderContext2.add("device", deviceInfo.device);
    }
    if (deviceInfo.product != null) {
      objectEncoderContext2.add("product", deviceInfo.product);
    }
    if (deviceInfo.osBuild != null) {
      objectEncoderContext2.add("osBuild", deviceInfo.osBuild);
    }
    if (deviceInfo.manufacturer != null) {
      objectEncoderContext2.add("manufacturer", deviceInfo.manufacturer);
    }
    if (deviceInfo.fingerprint != null) {
      objectEncoderContext2.add("fingerprint", deviceInfo.fingerprint);
    }
  }
}
