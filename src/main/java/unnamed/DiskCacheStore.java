package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

/**
 * A small key-value store on disk (one JSON file per key under the app cache directory), used by
 * SimpleCacheHelper. init must run first; SimpleCacheHelper.initReservoir and AppEnvironment.init
 * both call it, and a second call keeps the store already open.
 */
public final class DiskCacheStore {
    public static final String DIR_NAME = "simple_cache";

    public static EntryIndex index;

    public static final Serializer serializer = new Serializer(new Gson());

    public static long maxSize;

    private DiskCacheStore() {
    }

    public static synchronized void init(Context context, long maxSize) throws IOException {
        DiskCacheStore.maxSize = maxSize;
        if (index != null) {
            return;
        }
        File dir = new File(context.getCacheDir(), DIR_NAME);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        index = new EntryIndex(dir);
    }

    /** Throws when init has not run (or failed). */
    public static void ensureOpen() throws IOException {
        if (index == null) {
            throw new IOException("DiskCacheStore not initialised: call init first");
        }
    }

    public static boolean contains(String key) throws IOException {
        ensureOpen();
        return index.contains(key);
    }

    /** The value stored under key, read back as clazz; null when there is none. */
    public static <T> T get(String key, Class<T> clazz) throws IOException {
        ensureOpen();
        String json = index.get(key);
        return json == null ? null : serializer.gson.fromJson(json, clazz);
    }

    public static final class Serializer {
        public final Gson gson;

        public Serializer(Gson gson) {
            this.gson = gson;
        }

        public String serialize(Object value) {
            return gson.toJson(value);
        }
    }
}
