/*
 * Wraps one Bundle so it can travel through a Parcel: writeToParcel writes the bundle, and the
 * Parcel constructor reads it back in the same layout.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Data passed in a Parcel as one Bundle (ParcelableCreator rebuilds it). */
public class ParcelableData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator();

    public final Bundle data;

    public ParcelableData(Bundle data) {
        this.data = data;
    }

    public ParcelableData(Parcel parcel) {
        // Passing this class's loader lets the bundle rebuild the app's own Parcelable values.
        this.data = parcel.readBundle(ParcelableData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }
}
