package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Identifies cached data; equal keys must give the same disk cache key bytes.
 */
public interface CacheKey {
    String STRING_CHARSET_NAME = "UTF-8";
    Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);

    /** Adds this key's unique bytes to the digest that names the disk cache entry. */
    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
