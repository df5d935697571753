/*
 * Pools byte arrays for the image pipeline, with bucket sizes taken from the keys of the
 * SizeBounds size map. A requested size is rounded up to the smallest bucket that fits, and an
 * array's length serves as both its bucketed size and its byte count, so no extra data is kept per
 * array.
 */
package unnamed;

import android.util.SparseIntArray;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.memory.BasePool;
import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.imagepipeline.memory.PoolStatsTracker;

public class BucketByteArrayPool extends BasePool<byte[]> implements ByteArrayPool {
    public final int[] bucketSizes;

    public BucketByteArrayPool(MemoryTrimmableRegistry poolConfig, SizeBounds sizeBounds, PoolStatsTracker requestListener) {
        super(poolConfig, new PoolParams(sizeBounds.lowerBound, sizeBounds.upperBound, sizeBounds.sizeMap), requestListener);
        SparseIntArray sizesMap = sizeBounds.sizeMap;
        // SparseIntArray keeps its keys in ascending order, so bucketSizes is sorted, and
        // getBucketedSize relies on that to return the smallest fitting bucket.
        this.bucketSizes = new int[sizesMap.size()];

        for(int i = 0; i < sizesMap.size(); ++i) {
            this.bucketSizes[i] = sizesMap.keyAt(i);
        }

        this.initialize();
    }

    @Override
    public byte[] alloc(int size) {
        return new byte[size];
    }

    @Override
    public void free(byte[] object) {
        // Only a null array is rejected; nothing else is released here.
        if (object == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public int getBucketedSizeForValue(byte[] object) {
        if (object == null) {
            throw new NullPointerException();
        } else {
            return object.length;
        }
    }

    @Override
    public int getBucketedSize(int value) {
        // Zero and negative sizes are rejected with InvalidSizeException.
        if (value <= 0) {
            throw new BasePool.InvalidSizeException(value);
        }

        // Example: with buckets 16384 and 65536, a request for 20000 gives 65536, while 70000 is
        // larger than every bucket and is returned unchanged as 70000.
        for(int i = 0; i < this.bucketSizes.length; ++i) {
            int bucketSize = this.bucketSizes[i];
            if (bucketSize >= value) {
                return bucketSize;
            }
        }

        return value;
    }

    @Override
    public int getSizeInBytes(int bucketedSize) {
        return bucketedSize;
    }
}
