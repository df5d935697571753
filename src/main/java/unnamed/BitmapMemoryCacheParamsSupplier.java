/*
 * Supplies bitmap memory cache limits that are scaled to the heap limit the runtime reports.
 * Larger heaps get a larger cache, and an expiry interval is passed along as well.
 */
package unnamed;

import com.facebook.imagepipeline.cache.MemoryCacheParams;

import java.util.concurrent.TimeUnit;

public class BitmapMemoryCacheParamsSupplier implements ValueSupplier {
    public static final long expiryMillis = TimeUnit.MINUTES.toMillis(5);

    @Override
    public Object get() {
        // maxMemory is a long and can exceed int range, so it is capped at Integer.MAX_VALUE
        // before the comparisons.
        final int maxSize = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        int memoryCacheSize;
        // Below 16 MiB the cache gets 1 MiB, below 32 MiB it gets 2 MiB, and otherwise it gets 4
        // MiB. A 256 MiB heap, for example, gives 4 MiB.
        if (maxSize < 16777216) {
            memoryCacheSize = 1048576;
        } else if (maxSize < 33554432) {
            memoryCacheSize = 2097152;
        } else {
            memoryCacheSize = 4194304;
        }

        // The size bounds both the cache and the eviction queue, and entry counts are unbounded.
        // One eighth of the size caps a single entry, so 4 MiB allows entries up to 512 KiB.
        return new MemoryCacheParams(
                memoryCacheSize,
                Integer.MAX_VALUE,
                memoryCacheSize,
                Integer.MAX_VALUE,
                memoryCacheSize / 8,
                expiryMillis);
    }
}
