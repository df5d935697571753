/*
 * Cache key that wraps any non-null object. Equality and hash follow the wrapped object, and the
 * disk cache digest is fed the bytes of its toString in CacheKey.CHARSET.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {

  public final Object key;

  public ObjectKey(Object key) {
    ViewUtils.checkNotNull(key, "Argument must not be null");
    this.key = key;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Two keys whose objects differ but share the same toString feed identical bytes to the
    // digest, yet are not equal.
    messageDigest.update(key.toString().getBytes(CacheKey.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + key +
            '}';
  }
}
