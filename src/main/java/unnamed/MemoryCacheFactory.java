/*
 * Builds SizeBounds from the runtime's maximum heap, capped at Integer.MAX_VALUE.
 */
package unnamed;

import android.util.SparseIntArray;

public class MemoryCacheFactory {
    public static final SparseIntArray EMPTY_SPARSE_ARRAY = new SparseIntArray(0);

    public static SizeBounds createMemoryCache() {
        int maxSize = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        // Above 16 MiB three quarters of the heap is used, otherwise half, so 64 MiB gives 48 MiB.
        return new SizeBounds(0,
                maxSize > 1024 * 1024 * 16
                        ? maxSize / 4 * 3
                        : maxSize / 2,
                EMPTY_SPARSE_ARRAY);
    }
}
