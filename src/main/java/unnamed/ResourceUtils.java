package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Reads the app's resources (strings, colors) through the application context that App hands to
 * init at start-up.
 */
public final class ResourceUtils {
    public static Context appContext;
    public static Context context;

    private ResourceUtils() {
    }

    public static void init(Context ctx) {
        appContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        context = appContext;
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return appContext.getString(resId, formatArgs);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    /** The string resource used as a format, filled with the given arguments. */
    public static String getFormattedString(int resId, Object... formatArgs) {
        return appContext.getString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(appContext, resId);
    }

    public static PackageManager getPackageManager() {
        return appContext.getPackageManager();
    }
}
