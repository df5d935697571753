package unnamed;

/**
 * Source data may be written to the disk cache. Transformed resources and memory caching are off,
 * and loads from the data disk cache or the memory cache are refused.
 */
public final class SkipCacheStrategy extends CacheStrategy {

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
                                       EncodeStrategy encodeStrategy) {
        return false;
    }

    @Override
    public boolean isDataCacheable() {
        return true;
    }

    @Override
    public boolean isMemoryCacheable() {
        return false;
    }

    @Override
    public boolean isDataSourceAllowed(DataSource dataSource) {
        return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }

}
