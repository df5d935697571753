/*
 * Glide disk cache factory using a CacheDirectory named image_manager_disk_cache, capped at
 * 262144000 bytes (250 MiB).
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public final class ImageDiskCache extends DiskLruCacheFactory {
    public ImageDiskCache(Context context) {
        super(new CacheDirectory(context, "image_manager_disk_cache"), 262144000);
    }
}
