package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.app.dc.entity.EventPageInfo;

import java.io.IOException;

public class SimpleCacheHelper {

    public static CacheCallback listener;

    // Application context reference
    public static Context appContext;

    // Event tracking helper
    public static EventTracker tracker;

    // When set, event tracking calls are skipped
    public static boolean disabled;

    /**
     * Initialize the simple cache helper and start event tracking.
     *
     * @param context  Application context
     * @param callback Callback kept in {@link #listener}
     */
    public static void init(Context context, CacheCallback callback) {
        appContext = context;
        listener = callback;
        disabled = false;
        // The cast expects the app component to be an AppComponent2, so App.instance and its
        // component must exist before init runs.
        tracker = ((AppComponent2) App.instance
                .getAppComponent()).eventTrackerProvider.get();
        if (!disabled) {
            tracker.start();
        }
    }

    /**
     * Initialize the underlying storage with a capacity of Integer.MAX_VALUE.
     *
     * @param context Application context
     */
    public static void initReservoir(Context context) {
        try {
            // A failed init is only logged, and callers get no signal that storage is unavailable.
            DiskCacheStore.init(context, 2147483647L);
        } catch (IOException ex) {
            Logger.e("SimpleCache", "initReservoir: ", ex);
        }
    }

    /**
     * Record an analytics event. No-op when disabled.
     *
     * @param eventType Event type identifier
     * @param payload   Event data payload
     */
    public static void recordEvent(String eventType, String payload) {
        // Requires init to have run, because tracker is only assigned there.
        if (disabled) return;
        tracker.recordEvent(eventType, payload);
    }

    /**
     * Record an analytics event with a null extra argument. No-op when disabled.
     *
     * @param eventType Event type identifier
     * @param payload   Event data payload
     */
    public static void recordEventWithExtra(String eventType, String payload) {
        if (disabled) return;
        tracker.recordEvent(eventType, payload, null);
    }

    /**
     * Store an object in the cache.
     * If value is null, removes the key from storage.
     *
     * @param key   Cache key
     * @param value Object to store (null to delete)
     * @return true if operation succeeded, false otherwise
     */
    public static boolean putCache(String key, Object value) {
        // A null key is rejected without touching storage.
        if (key == null) {
            return false;
        }
        try {
            // A null value means delete; the result is true whether or not the key existed.
            if (value == null) {
                if (DiskCacheStore.contains(key)) {
                    // The store is opened before its index is used directly.
                    DiskCacheStore.ensureOpen();
                    EntryIndex db = DiskCacheStore.index;
                    db.journal.remove(db.entryFor(key));
                }
                return true;
            } else {
                DiskCacheStore.ensureOpen();
                String json = DiskCacheStore.serializer.serialize(value);
                DiskCacheStore.index.put(key, json);
                return true;
            }
        } catch (IOException ex) {
            Logger.e("SimpleCache", "put: " + key, ex);
            return false;
        } catch (Exception ex) {
            Logger.e("SimpleCache", "put: " + key, ex);
            return false;
        }
    }

    /**
     * Retrieve an object from the cache.
     *
     * @param key Cache key
     * @param clazz Expected type of the cached value
     * @return Cached object cast to type T, or null if not found/error
     */
    public static <T> T getCache(String key, Class<T> clazz) {
        // Returns null both for a missing key and for any error, so callers cannot tell a miss
        // from a failure.
        try {
            if (DiskCacheStore.contains(key)) {
                return DiskCacheStore.get(key, clazz);
            }
            return null;
        } catch (IOException ex) {
            Logger.e("SimpleCache", "get: " + key, ex);
            return null;
        } catch (Exception ex) {
            Logger.e("SimpleCache", "get: " + key, ex);
            return null;
        }
    }

    /**
     * Report user exit from a page to the analytics system.
     * Calculates stay duration if entry time is tracked.
     *
     * @param pageId The page identifier being exited
     */
    public static void reportPageQuit(String pageId) {
        if (disabled) return;
        EventTracker tracker = SimpleCacheHelper.tracker;
        Long noDuration = null;
        if (pageId == null) {
            Intrinsics.checkParameterIsNotNull(null, "pageId");
            throw null;
        }
        // Removing the enter time consumes it, so a second quit for the same page reports a null
        // duration.
        Long enterTime = tracker.pageEnterTimes.remove(pageId);
        long now = System.currentTimeMillis();
        // The extra is sent only when the quitting page is the current page; otherwise an empty
        // string is sent.
        String pageExtra = Intrinsics.areEqual(pageId, tracker.currentPageId)
                ? tracker.currentPageExtra : "";
        // The duration is now minus the recorded enter time, e.g. 4500 - 1000 = 3500. It is null
        // when no enter time was recorded.
        Long duration = enterTime != null ? Long.valueOf(now - enterTime.longValue()) : noDuration;
        EventPageInfo info = new EventPageInfo("quit", pageId, pageExtra, now, duration, null);
        tracker.reporter.report(info);
    }

    /**
     * Returns the Java class of the given Kotlin class.
     * Primitive types are converted to their boxed equivalents.
     *
     * @return Java Class object for the type
     */
    public static final <T> Class<T> getJavaClass(KClass<T> kotlinClass) {
        // Primitive classes map to their boxed types, e.g. int gives Integer, so the result is
        // always a reference type.
        if (kotlinClass == null) {
            Intrinsics.checkParameterIsNotNull(null, "$this$javaObjectType");
            throw null;
        }
        Class<?> jClass = ((ClassReference) kotlinClass).getJClass();
        if (jClass.isPrimitive()) {
            switch (jClass.getName()) {
                case "int": return (Class<T>) Integer.class;
                case "boolean": return (Class<T>) Boolean.class;
                case "byte": return (Class<T>) Byte.class;
                case "char": return (Class<T>) Character.class;
                case "double": return (Class<T>) Double.class;
                case "float": return (Class<T>) Float.class;
                case "long": return (Class<T>) Long.class;
                case "short": return (Class<T>) Short.class;
                case "void": return (Class<T>) Void.class;
                default: return (Class<T>) jClass;
            }
        }
        return (Class<T>) jClass;
    }

    /**
     * Check if the app has read and write external storage permissions.
     *
     * @param context Context to check permissions
     * @return true if both permissions are granted
     */
    public static boolean hasStoragePermission(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Both permissions must be granted; if either is denied the result is false.
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
