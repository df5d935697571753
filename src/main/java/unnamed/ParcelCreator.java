/*
 * Rebuilds a FileDescriptorPair from a parcel by reading a string, two file descriptors and
 * another string. This fixed order must mirror the order in which they were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        String startChunkName = in.readString();
        ParcelFileDescriptor startChunkPfd = ParcelFileDescriptor.CREATOR.createFromParcel(in);
        ParcelFileDescriptor processingChunkPfd = ParcelFileDescriptor.CREATOR.createFromParcel(in);
        String processingChunkName = in.readString();
        // If either descriptor is null, the result is null. Otherwise detachFd hands the raw
        // descriptors to the pair, so the wrappers no longer own them.
        return startChunkPfd != null && processingChunkPfd != null?new FileDescriptorPair(startChunkName, startChunkPfd.detachFd(), processingChunkPfd.detachFd(), processingChunkName):null;
    }

    @Override
    public Object[] newArray(int size) {
        return new FileDescriptorPair[size];
    }
}
