package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * The folder of a disk cache: a folder of that name in the app's internal cache dir (null while
 * the cache dir can't be had), or the cache dir itself when no name is given.
 */
public final class CacheDirectory implements DiskLruCacheFactory.CacheDirectoryGetter {
    public final Context context;
    public final String name;

    public CacheDirectory(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public File getCacheDirectory() {
        File cacheDirectory = context.getCacheDir();
        if (cacheDirectory == null) {
            return null;
        }
        return name != null ? new File(cacheDirectory, name) : cacheDirectory;
    }
}
