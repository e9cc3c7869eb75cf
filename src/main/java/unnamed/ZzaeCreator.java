package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.zzae;
import com.google.android.gms.internal.vision.zzan;
import com.google.android.gms.internal.vision.zzy;

public final class ZzaeCreator implements Parcelable.Creator {

  public final Object createFromParcel(Parcel parcel) {
    // readHeader gives the end position of this object's data; fields are read until it is
    // reached.
    int validatePosition = ParcelUtils.readHeader(parcel);
    zzan[] aspectRatio = null;
    zzy centerII = null;
    zzy leftEyeII = null;
    zzy rightEyeII = null;
    String language = null;
    String displayLanguage = null;
    // Fields absent from the parcel keep these defaults: null, 0f, 0 or false.
    float opticalZoom = 0f;
    int widthPixels = 0;
    boolean frontalFace = false;
    int smilingFace = 0;
    int blinkingRightEye = 0;
    while (parcel.dataPosition() < validatePosition) {
      int field = parcel.readInt();
      // The field id is in the low 16 bits; the full header int goes to each reader.
      switch (65535 & field) {

          case 2:
            aspectRatio = (zzan[]) ParcelUtils.readTypedArray(parcel, field, zzan.CREATOR);
            break;

          case 3:
          centerII =
            (zzy) ParcelUtils.readTypedObject(parcel, field, zzy.CREATOR);
          break;

          case 4:
          leftEyeII =
            (zzy) ParcelUtils.readTypedObject(parcel, field, zzy.CREATOR);
          break;

          case 5:
          rightEyeII =
            (zzy) ParcelUtils.readTypedObject(parcel, field, zzy.CREATOR);
          break;

          case 6:
            language = ParcelUtils.readString(parcel, field);
          break;

          case 7:
            opticalZoom = ParcelUtils.readFloat(parcel, field);
          break;

          case 8:
            displayLanguage = ParcelUtils.readString(parcel, field);
          break;

          case 9:
            widthPixels = ParcelUtils.readInt(parcel, field);
          break;

          case 10:
            frontalFace = ParcelUtils.readBoolean(parcel, field);
          break;

          case 11:
            smilingFace = ParcelUtils.readInt(parcel,field);
          break;

          case 12:
            blinkingRightEye = ParcelUtils.readInt(parcel, field);
          break;

          default:
          // Unknown ids are skipped, so extra fields do not break parsing.
          ParcelUtils.skipUnknownField(parcel, field);
          break;
        }

    }
    // Checks that reading stopped exactly at the end position.
    ParcelUtils.checkEnd(parcel, validatePosition);
    // Arguments follow field-id order 2 to 12.
    return
      new zzae ( aspectRatio, centerII, leftEyeII, rightEyeII, language,

      opticalZoom,  displayLanguage,  widthPixels,  frontalFace,
      smilingFace,  blinkingRightEye);
  }

  public final Object[] newArray(int size) {
    return new zzae[size];
  }

}
