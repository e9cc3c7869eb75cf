/*
 * Rebuilds a zzl from a SafeParcel-encoded Parcel. createFromParcel walks the field headers up to
 * the end given by the object header and keeps fields 1 to 4 along with the set of ids it saw. It
 * then hands them to construct, which calls zzl's five-argument constructor by reflection.
 * newArray supplies typed arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.auth.api.accounttransfer.zzl;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzr;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class AccountTransferCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // validateObjectHeader consumes the object header and returns the absolute data position where
    // this object ends; every field read below must stay before it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Collects the ids of the fields actually present; a repeated id overwrites its value but adds
    // nothing new to the set.
    HashSet<Integer> hashSet = new HashSet<>();
    // Fields missing from the parcel keep these defaults: 0 for the ints, null for the list and
    // for details.
    int firstValue = 0;
    ArrayList arrayList = null;
    zzo details = null;
    int thirdValue = 0;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch (0xFFFF & readInt) {
        case 1:
          firstValue = SafeParcelReader.readInt(parcel, readInt);
          hashSet.add(1);
          break;
        case 2:
          arrayList = SafeParcelReader.createTypedList(parcel, readInt, zzr.CREATOR);
          hashSet.add(2);
          break;
        case 3:
          thirdValue = SafeParcelReader.readInt(parcel, readInt);
          hashSet.add(3);
          break;
        case 4:
          details = SafeParcelReader.createParcelable(parcel, readInt, zzo.CREATOR);
          hashSet.add(4);
          break;
        default:
          // Ids other than 1 to 4 are skipped by their encoded size, so extra fields do not derail
          // the loop.
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    // Landing exactly on end means the last field stayed inside the object's bounds; any other
    // position is treated as a malformed parcel.
    if (parcel.dataPosition() == end) {
      return construct(hashSet, firstValue, arrayList, thirdValue, details);
    }
    StringBuilder sb = new StringBuilder(37);
    sb.append("Overread allowed size end=");
    sb.append(end);
    throw new SafeParcelReader.ParseException(sb.toString(), parcel);
  }

  /**
   * zzl's constructor is package-private in the library, so it is reached by reflection.
   */
  private static zzl construct(Set<Integer> ids, int first, ArrayList list, int third, zzo details) {
    try {
      Constructor<zzl> constructor = zzl.class.getDeclaredConstructor(Set.class, int.class, ArrayList.class, int.class, zzo.class);
      constructor.setAccessible(true);
      return constructor.newInstance(ids, first, list, third, details);
    } catch (ReflectiveOperationException e) {
      // A missing constructor or one that throws surfaces as an unchecked IllegalStateException
      // carrying the cause.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzl[i];
  }
}
