package unnamed;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;

/**
 * The app's local caches as the settings screen sees them: the internal and external cache
 * directories (Fresco's disk cache lives in the internal one) and Fresco's memory caches.
 */
public final class PreferenceStore {
    public final Context context;

    public PreferenceStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Bytes held in the cache directories. */
    public long getCacheSize() {
        return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    }

    /** Empties the image caches and both cache directories (the directories themselves stay). */
    public void clearCache() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearCaches();
        }
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
