/*
 * Pools bitmaps grouped by exact width, height and config. put and get both fill a Key from
 * keyPool with those three attributes. groupedMap then locates the group through the Key's equals
 * and hashCode. get returns a bitmap from a matching group and moves it to the front, while
 * removeLast takes one from the other end. A bitmap is therefore reused only when all three
 * attributes match.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

/**
 * A {@link BitmapPoolStrategy} implementation that generates keys based on {@link android.graphics.Bitmap} attributes. */
public class BitmapAttributeStrategy implements BitmapPoolStrategy {
  public final KeyPool keyPool = new KeyPool();
  public final GroupedLinkedMap<Key, Bitmap> groupedMap = new GroupedLinkedMap<>();

  @Override
  public void put(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Bitmap.Config config = bitmap.getConfig();
    Key key = (Key) keyPool.get();
    key.width = width;
    key.height = height;
    key.config = config;

    groupedMap.put(key, bitmap);
  }

  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    // The lookup key is built exactly as in put, so equal attributes reach the same group.
    Key key = (Key) keyPool.get();
    key.width = width;
    key.height = height;
    key.config = config;
    return groupedMap.getAndMoveToFront(key);
  }

  @Override
  public Bitmap removeLast() {
    return groupedMap.removeLast();
  }

  @Override
  public String logBitmap(int width, int height, Bitmap.Config config) {
    return getBitmapString(width, height, config);
  }

  @Override
  public String logBitmap(Bitmap bitmap) {
    return getBitmapString(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
  }

  @Override
  public int getSize(Bitmap bitmap) {
    // The size comes from Glide's Util.getBitmapByteSize for this bitmap.
    return Util.getBitmapByteSize(bitmap);
  }

  @Override
  public String toString() {
    return "AttributeStrategy:\n  " + groupedMap;
  }

  public static String getBitmapString(int width, int height, Bitmap.Config config) {
    // Example: 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
    return "[" + width + "x" + height + "], " + config;
  }

  static class KeyPool extends KeyPoolBase {
    public KeyPool() {
    }

    @Override
    public Poolable create() {
      return new Key(this);
    }
  }

  static class Key implements Poolable {
    public final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public Key(KeyPool pool) {
      this.pool = pool;
    }

    @Override
    public void offer() {
      // Hands this key back to the pool that created it.
      pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof Key) {
        Key other = (Key) o;
        // Configs are compared by identity, which works for enum constants; a null config matches
        // only another null config.
        return width == other.width && height == other.height && config == other.config;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: width 2, height 3 and a null config give 31*(31*2+3)+0 = 2015.
      int result = width;
      result = 31 * result + height;
      result = 31 * result + (config != null ? config.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return BitmapAttributeStrategy.getBitmapString(width, height, config);
    }
  }
}
