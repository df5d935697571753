package unnamed;

import android.content.Context;

public final class ImageDiskCache extends DiskCacheFactory {
    public ImageDiskCache(Context context) {
        // 262144000 equals 250 × 1024 × 1024. It is passed to the parent with the cache folder.
        super(new CacheDirectory(context, "image_manager_disk_cache"), 262144000);
    }
}
