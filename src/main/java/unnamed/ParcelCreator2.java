/*
 * Parcelable creator for CityLevel2. It rebuilds one instance from a Parcel and allocates arrays
 * of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new CityLevel2(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new CityLevel2[size];
    }
}
