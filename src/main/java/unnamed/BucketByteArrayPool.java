package unnamed;

import android.util.SparseIntArray;

public class BucketByteArrayPool extends BytePool<byte[]> implements BucketSized {
    public final int[] bucketSizes;

    public BucketByteArrayPool(PoolConfig poolConfig, SizeBounds sizeBounds, RequestListener requestListener) {
        super(poolConfig, sizeBounds, requestListener);
        // SparseIntArray keeps its keys ascending, so bucketSizes is sorted. getBucketedSize
        // relies on that order.
        SparseIntArray sizesMap = sizeBounds.sizeMap;
        this.bucketSizes = new int[sizesMap.size()];

        for(int i = 0; i < sizesMap.size(); ++i) {
            this.bucketSizes[i] = sizesMap.keyAt(i);
        }

        this.initialize();
    }

    @Override
    public byte[] allocate(int size) {
        return new byte[size];
    }

    @Override
    public void checkNotNull(Object object) {
        byte[] value = (byte[])object;
        if (value == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public int sizeOf(Object object) {
        byte[] value = (byte[])object;
        if (value == null) {
            throw new NullPointerException();
        } else {
            return value.length;
        }
    }

    @Override
    public int getBucketedSize(int value) {
        // Zero and negative sizes are rejected with PoolException.
        if (value <= 0) {
            throw new PoolException(value);
        }

        // Returns the smallest bucket at least as large as value. With buckets 4096 and 16384, a
        // request of 5000 gives 16384, and 20000 gives 20000 itself.
        for(int i = 0; i < this.bucketSizes.length; ++i) {
            int bucketSize = this.bucketSizes[i];
            if (bucketSize >= value) {
                return bucketSize;
            }
        }

        return value;
    }

    @Override
    public int getSizeForAllocation(int bucketedSize) {
        return bucketedSize;
    }
}
