/*
 * Parcelable.Creator that rebuilds a zzac from a SafeParcel-encoded Parcel. It reads the object
 * header to find where the object ends, then loops over the fields, each led by an int whose low
 * 16 bits give the field id, keeping ids 2 to 12 in locals and skipping any other. ensureAtEnd
 * then checks that reading stopped exactly at the end, and the locals go to the zzac constructor;
 * fields absent from the parcel keep their null, 0 or false defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.vision.zzac;
import com.google.android.gms.internal.vision.zzaj;
import com.google.android.gms.internal.vision.zzw;

public final class ZzaeCreator implements Parcelable.Creator {

  public final Object createFromParcel(Parcel parcel) {
    int validatePosition = SafeParcelReader.validateObjectHeader(parcel);
    zzaj[] aspectRatio = null;
    zzw centerII = null;
    zzw leftEyeII = null;
    zzw rightEyeII = null;
    String language = null;
    String displayLanguage = null;
    float opticalZoom = 0f;
    int widthPixels = 0;
    boolean frontalFace = false;
    int smilingFace = 0;
    int blinkingRightEye = 0;
    // validatePosition is the end offset from the header, so reading stops there and leaves later
    // data in the parcel untouched.
    while (parcel.dataPosition() < validatePosition) {
      int field = parcel.readInt();
      // The reader calls get the whole header int so they can find the field's length; only the id
      // is masked out for the switch, so a header whose low bits are 3 fills centerII.
      switch (65535 & field) {

          case 2:
            aspectRatio = (zzaj[]) SafeParcelReader.createTypedArray(parcel, field, zzaj.CREATOR);
            break;

          case 3:
          centerII =
            (zzw) SafeParcelReader.createParcelable(parcel, field, zzw.CREATOR);
          break;

          case 4:
          leftEyeII =
            (zzw) SafeParcelReader.createParcelable(parcel, field, zzw.CREATOR);
          break;

          case 5:
          rightEyeII =
            (zzw) SafeParcelReader.createParcelable(parcel, field, zzw.CREATOR);
          break;

          case 6:
            language = SafeParcelReader.createString(parcel, field);
          break;

          case 7:
            opticalZoom = SafeParcelReader.readFloat(parcel, field);
          break;

          case 8:
            displayLanguage = SafeParcelReader.createString(parcel, field);
          break;

          case 9:
            widthPixels = SafeParcelReader.readInt(parcel, field);
          break;

          case 10:
            frontalFace = SafeParcelReader.readBoolean(parcel, field);
          break;

          case 11:
            smilingFace = SafeParcelReader.readInt(parcel,field);
          break;

          case 12:
            blinkingRightEye = SafeParcelReader.readInt(parcel, field);
          break;

          default:
          // Skipping by the header's length lets a parcel with extra field ids still be read.
          SafeParcelReader.skipUnknownField(parcel, field);
          break;
        }

    }
    SafeParcelReader.ensureAtEnd(parcel, validatePosition);
    // Arguments are passed in field id order, 2 through 12.
    return
      new zzac ( aspectRatio, centerII, leftEyeII, rightEyeII, language,

      opticalZoom,  displayLanguage,  widthPixels,  frontalFace,
      smilingFace,  blinkingRightEye);
  }

  /**
   * Used when parcelling arrays of zzac; every slot starts null.
   */
  public final Object[] newArray(int size) {
    return new zzac[size];
  }

}
