package unnamed;

/**
 * Source data may be written to the disk cache, unless it came from the data disk cache or the
 * memory cache, and cached data may be decoded. Transformed resources are neither written nor
 * decoded from the cache.
 */
public final class SkipCacheStrategy extends DiskCacheStrategy {

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
                                       EncodeStrategy encodeStrategy) {
        return false;
    }

    @Override
    public boolean decodeCachedData() {
        return true;
    }

    @Override
    public boolean decodeCachedResource() {
        return false;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }

}
