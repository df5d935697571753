/*
 * Disk cache strategy that turns caching off entirely. All four checks return false, so nothing is
 * written to the data or resource cache. Cached data or resources are never decoded, and every
 * load goes back to its source.
 */
package unnamed;

public final class DisabledCachePolicy extends DiskCacheStrategy {

    @Override
    public boolean decodeCachedResource() {
        return false;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return false;
    }

    @Override
    public boolean isResourceCacheable(boolean isRemote, DataSource dataSource, EncodeStrategy encodingMode) {
        return false;
    }

    @Override
    public boolean decodeCachedData() {
        return false;
    }
}
