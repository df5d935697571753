/*
 * Keeps released bitmaps in a BitmapPoolBackend so that get can hand them out again instead of
 * allocating new ones. currentSize counts what the pool holds, measured by pool.getSize, against
 * the maxSize budget. Bitmaps enter through release and leave through get or trimToSize, and each
 * move is reported to the PoolStatsTracker. Trimming runs at the start of get when the pool is
 * over budget and, if a registry is given, whenever a memory trim is requested.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.imagepipeline.memory.BitmapPoolBackend;
import com.facebook.imagepipeline.memory.PoolStatsTracker;

public class BitmapPool implements BitmapProvider {
  public final PoolStatsTracker tracker;
  public final BitmapPoolBackend pool = new BitmapPoolBackend();
  public final int maxSize;
  public int currentSize;
  public int maxItemSize;

  public BitmapPool(int maxSize, int maxItemSize, PoolStatsTracker tracker, MemoryTrimmableRegistry poolConfig) {
    this.maxSize = maxSize;
    this.maxItemSize = maxItemSize;
    this.tracker = tracker;
    if (poolConfig != null) {
      // Trims to the share of maxSize that the suggested ratio leaves: maxSize 1000 with ratio
      // 0.25 trims to 750.
      poolConfig.registerMemoryTrimmable(trimType -> trimToSize((int) (maxSize * (1 - trimType.getSuggestedTrimRatio()))));
    }
  }

  @Override
  public synchronized Bitmap get(int size) {
    // release can push currentSize past maxSize, so the excess is trimmed before the lookup.
    if (currentSize > maxSize) {
      trimToSize(maxSize);
    }

    BitmapPoolBackend backend = pool;
    Bitmap result = backend.get(size);
    // A recycled or immutable bitmap cannot be erased and handed out, so a new one is allocated
    // instead. eraseColor clears the previous owner's pixels.
    if (result != null && !result.isRecycled() && result.isMutable()) {
      result.eraseColor(Color.TRANSPARENT);
    } else {
      result = null;
    }

    if (result != null) {
      int reusedSize = pool.getSize(result);
      currentSize -= reusedSize;
      tracker.onValueReuse(reusedSize);
      return result;
    }
    tracker.onAlloc(size);
    // ALPHA_8 stores one byte per pixel, so a 1 by size bitmap holds size bytes of pixels.
    return Bitmap.createBitmap(1, size, Bitmap.Config.ALPHA_8);
  }

  @Override
  public void release(Bitmap bitmap) {
    int size = pool.getSize(bitmap);
    // Bitmaps larger than maxItemSize are neither pooled nor counted in currentSize.
    if (size > maxItemSize) {
      return;
    }
    tracker.onValueRelease(size);
    pool.put(bitmap);
    synchronized (this) {
      currentSize += size;
    }
  }

  public final synchronized void trimToSize(int maxSize) {
    while (true) {
      // Pops entries until the pool fits the given limit or runs empty.
      if (currentSize <= maxSize) {
        return;
      }
      Bitmap removed = pool.pop();
      if (removed == null) {
        return;
      }
      final int removedSize = pool.getSize(removed);
      currentSize -= removedSize;
      tracker.onFree(removedSize);
    }
  }
}
