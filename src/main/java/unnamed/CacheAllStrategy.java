/*
 * Cache policy: raw data is cacheable only from REMOTE, decoded resources unless they came from
 * RESOURCE_DISK_CACHE or MEMORY_CACHE, and both cached forms may be decoded.
 */
package unnamed;

public final class CacheAllStrategy extends DiskCacheStrategy {

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean decodeCachedData() {
        return true;
    }

    @Override
    public boolean decodeCachedResource() {
        return true;
    }
}
