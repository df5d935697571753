package unnamed;

import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

/**
 * Options using this updater add no bytes to the cache key.
 */
public final class DigestUpdater implements Option.CacheKeyUpdater<Object> {
    // Leaves the cache key digest unchanged.
    @Override
    public void update(byte[] bytes, Object o, MessageDigest messageDigest) {
    }
}
