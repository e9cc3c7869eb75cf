/*
 * Encodes a NetworkConnectionInfo into an ObjectEncoderContext as enum names under the keys
 * "mobileSubtype" and "networkType", leaving a key out when its value is null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for {@link NetworkConnectionInfo}.
 */
public final class NetworkInfoEncoder implements ObjectEncoder {

    @Override
    public void encode(@Nullable Object value,
                       @NonNull Object context
    )
            throws EncodingException, IOException {
            // Both parameters are cast without checks, so a value of another type throws
            // ClassCastException, and a null value fails at the first field access.
            NetworkConnectionInfo networkConnectionInfo = (NetworkConnectionInfo) value;
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;

            if (networkConnectionInfo.mobileSubtype != null) {
                // The enum name is written, not its ordinal, so renaming a constant changes the
                // encoded output.
                objectEncoderContext.add
                        ("mobileSubtype", networkConnectionInfo.mobileSubtype.name());
            }
            if (networkConnectionInfo.networkType != null) {
                objectEncoderContext.add
                        ("networkType", networkConnectionInfo.networkType.name());
            }
    }
}
