package unnamed;

import android.graphics.Bitmap;

/**
 * How a bitmap pool files its bitmaps: which one a get for a size and config returns, which one goes
 * first when the pool shrinks, and how each is logged and counted.
 */
public interface BitmapPoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    String logBitmap(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
