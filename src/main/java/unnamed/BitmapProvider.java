package unnamed;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps of a size and takes them back for reuse (BitmapPool).
 */
public interface BitmapProvider {
    Bitmap get(int size);

    void release(Bitmap bitmap);
}
