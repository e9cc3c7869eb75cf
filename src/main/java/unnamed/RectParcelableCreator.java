package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.vision.zzae;

/**
 * Creates zzae objects from a Parcel, reading the Rect they hold
 *
 */
public final class RectParcelableCreator implements Parcelable.Creator {

  /**
   * Creates a zzae from a parcel
   *
   * @param parcel The parcel to get the data from
   *
   * @return A created object with values from the parcel
   */
  public final Object createFromParcel(Parcel parcel) {

    int beginningPosition = SafeParcelReader.validateObjectHeader(parcel);
    Rect rect = null;

    // Reads fields until the end offset from the header; the low 16 bits of each header give the
    // field id.
    while (parcel.dataPosition() < beginningPosition) {
      int property = parcel.readInt();
      switch (0xFFFF & property) {
        // Field 2 holds the Rect; if absent, the result wraps a null Rect.
        case 2: {
          rect = SafeParcelReader.createParcelable(parcel, property, Rect.CREATOR);
        }
        break;

        default: {
          // Unknown fields are skipped by their encoded length, so parcels with extra fields still
          // read.
          SafeParcelReader.skipUnknownField(parcel, property);
        }
      }
    }

    // Checks the read position landed exactly on the end offset.
    SafeParcelReader.ensureAtEnd(parcel, beginningPosition);
    return new zzae(rect);
  }

  /**
   * Creates an array of zzae
   *
   * @param size Length of the array
   *
   * @return An array of the created object
   */
  public final Object[] newArray(int size) {

    return new zzae[size];
  }
}
