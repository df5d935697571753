/*
 * Combines a source key and a signature into one cache key; both take part in the disk digest,
 * equality and hash.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey {
    public final CacheKey sourceKey;
    public final CacheKey signature;

    public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
        super();
        this.sourceKey = sourceKey;
        this.signature = signature;

    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Source goes into the digest before signature, and the digest depends on order, so
        // swapping these two calls changes the disk keys.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);

    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DataCacheKey) {
            DataCacheKey otherKey = (DataCacheKey) other;
            if (this.sourceKey.equals(otherKey.sourceKey) && this.signature.equals(otherKey.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.sourceKey.hashCode();
        // Uses the usual 31-multiplier mix: part hashes 2 and 5 give 2*31+5 = 67, and equal keys
        // always match because both parts agree.
        result = result * 31 + this.signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return StringUtils.appendWithSuffix(StringUtils.builder("DataCacheKey{sourceKey=").append(this.sourceKey).append(", signature="), this.signature, '}');
    }
}
