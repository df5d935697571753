package unnamed;

/**
 * Decides which data and resources go to the disk cache and which cached ones may be decoded.
 */
public abstract class DiskCacheStrategy {
    public abstract boolean isDataCacheable(DataSource dataSource);

    public abstract boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy);

    public abstract boolean decodeCachedResource();

    public abstract boolean decodeCachedData();
}
