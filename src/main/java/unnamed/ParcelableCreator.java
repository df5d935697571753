/*
 * Lets Android recreate ParcelableData from a Parcel and allocate typed ParcelableData arrays of a
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return new ParcelableData(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return new ParcelableData[size];
  }
}
