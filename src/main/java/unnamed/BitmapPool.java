package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapPool implements BitmapProvider {
  public final RequestListener tracker;
  public final BucketPoolBackend<Bitmap> pool = new BitmapBucketBackend();
  public final int maxSize;
  public int currentSize;
  public int maxItemSize;

  public BitmapPool(int maxSize, int maxItemSize, RequestListener tracker, PoolConfig poolConfig) {
    this.maxSize = maxSize;
    this.maxItemSize = maxItemSize;
    this.tracker = tracker;
    if (poolConfig != null) {
      NoOpPoolConfig noOpConfig = (NoOpPoolConfig) poolConfig;
    }
  }

  @Override
  public synchronized Bitmap get(int size) {
    if (currentSize > maxSize) {
      trimToSize(maxSize);
    }

    BitmapBucketBackend backend = (BitmapBucketBackend) pool;
    Bitmap result = (Bitmap) backend.buckets.acquire(size);
    backend.untrack(result);
    if (result != null && backend.isReusable(result)) {
      result.eraseColor(Color.TRANSPARENT);
    } else {
      result = null;
    }

    if (result != null) {
      int reusedSize = pool.getSize(result);
      currentSize -= reusedSize;
      ((PoolStatsCounter) tracker).onReuse(reusedSize);
      return result;
    }
    ((PoolStatsCounter) tracker).onAlloc(size);
    return Bitmap.createBitmap(1, size, Bitmap.Config.ALPHA_8);
  }

  @Override
  public void release(Bitmap bitmap) {
    int size = pool.getSize(bitmap);
    if (size > maxItemSize) {
      return;
    }
    ((PoolStatsCounter) tracker).onPut(size);
    pool.put(bitmap);
    synchronized (this) {
      currentSize += size;
    }
  }

  public final synchronized void trimToSize(int maxSize) {
    while (true) {
      if (currentSize <= maxSize) {
        return;
      }
      Bitmap removed = (Bitmap) pool.buckets.removeFromEnd();
      pool.untrack(removed);
      if (removed == null) {
        return;
      }
      final int removedSize = pool.getSize(removed);
      currentSize -= removedSize;
      ((PoolStatsCounter) tracker).onEvict(removedSize);
    }
  }
}
