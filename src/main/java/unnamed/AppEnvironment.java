/*
 * Sets up process-wide app state at startup and stores a debug-service switch. init builds the
 * StoragePaths held in cache, reads the display density and screen-size class from the context's
 * resources, opens DiskCacheStore with a limit of Integer.MAX_VALUE, and then loads the stored
 * debug-service flag. isDebugServiceEnabled and setDebugServiceEnabled share the static
 * debugServiceFlag with init and with each other, and they persist it through SimpleCacheHelper
 * under one key.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.fenrelor.wzgame.app.App;

import java.io.IOException;

public class AppEnvironment {

    public static StoragePaths cache;

    /**
     * Null means no value was stored, and isDebugServiceEnabled treats that as enabled.
     */
    public static Boolean debugServiceFlag;

    public enum ScreenSize {
        SMALL, NORMAL, LARGE, XLARGE, UNDEFINED
    }

    public enum DpiBucket {
        DPI_L, // low density
        DPI_M, // medium density
        DPI_TV, // 1.33 * medium
        DPI_H, // high density
        DPI_XH, // 2 * medium
        DPI_400, // 2.5 * medium
        DPI_XXH, // 3 * medium
        DPI_XXXH // 4 * medium
    }

    // 默认屏幕尺寸与密度
    static {
        ScreenSize screenSize = ScreenSize.NORMAL;
        DpiBucket bucket = DpiBucket.DPI_H;
    }

    public static void init(Context context) {

        AppEnvironment.cache = new StoragePaths(context);

        DpiBucket bucket;
        switch (context.getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                bucket = DpiBucket.DPI_L;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                bucket = DpiBucket.DPI_M;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                bucket = DpiBucket.DPI_H;
                break;
            case DisplayMetrics.DENSITY_TV:
                bucket = DpiBucket.DPI_TV;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                bucket = DpiBucket.DPI_XH;
                break;
            case DisplayMetrics.DENSITY_400:
                bucket = DpiBucket.DPI_400;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                bucket = DpiBucket.DPI_XXH;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                bucket = DpiBucket.DPI_XXXH;
                break;
        }

        ScreenSize screenSize;
        // Masking screenLayout keeps only its size bits, so the cases below match whatever other
        // layout flags are set.
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSize = ScreenSize.SMALL;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSize = ScreenSize.NORMAL;
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSize = ScreenSize.LARGE;
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSize = ScreenSize.XLARGE;
                break;
            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                screenSize = ScreenSize.UNDEFINED;
                break;
        }

        try {
            // A failure here is logged and swallowed, so init still goes on to load the debug
            // flag.
            DiskCacheStore.init(context, (long) Integer.MAX_VALUE);
        } catch (IOException e) {
            Logger.error("SimpleCache", "initReservoir: ", e);
        }

        // Uses the same key that setDebugServiceEnabled writes, so a value saved earlier is
        // restored here.
        debugServiceFlag = SimpleCacheHelper.getCache("use_debug_service_flag_cache@AppConfig", Boolean.class);
    }

    /**
     * A non-debuggable build always gets false, whatever is stored. On a debuggable build with
     * nothing stored the result is true, and otherwise it is the stored value.
     */
    public static boolean isDebugServiceEnabled() {
        if (!StoragePaths.isDebuggable(App.instance)) return false;
        return debugServiceFlag == null ? true : debugServiceFlag;
    }

    /**
     * Updates the in-memory flag at once and also persists it, so the next init reloads the same
     * choice.
     */
    public static void setDebugServiceEnabled(boolean useTestService) {
        debugServiceFlag = useTestService;
        SimpleCacheHelper.putCache("use_debug_service_flag_cache@AppConfig", debugServiceFlag);
    }

}
