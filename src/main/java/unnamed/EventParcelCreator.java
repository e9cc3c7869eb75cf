/*
 * Parcelable creator for the safe-parcel format. The object header gives the end position, and the
 * low 16 bits of each field header pick which of seven locals that field fills. Fields may arrive
 * in any order or be absent. Absent fields keep their defaults (null, 0 or false), which are then
 * passed to the zzx constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzx;

/**
 * Rebuilds a zzx from a parcel made of tagged fields.
 */
public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        long j = 0;
        Bundle bundle = null;
        long j2 = 0;
        String str2 = null;
        String str3 = null;
        boolean z = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Masking with 65535 keeps only the field id, while the full header is still passed to
            // each reader. For example, a header whose low 16 bits equal 5 lands in case 5 and
            // fills str2.
            switch (65535 & readHeader) {
                case 1:
                    j = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 2:
                    j2 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 3:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    str3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                default:
                    // Unrecognized ids are skipped, so a parcel with extra field ids still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments are passed in field-id order, 1 through 7.
        return new zzx(j, j2, z, str, str2, str3, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzx[i];
    }
}
