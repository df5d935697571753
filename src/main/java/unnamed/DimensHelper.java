package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Screen sizing: the status bar height, a status bar drawn in the app's color, and the density
 * adaptation that makes the screen width count as DESIGN_WIDTH_DP whatever the device.
 */
public final class DimensHelper {
    /** The layouts are drawn for a screen 360dp wide (720px at xhdpi). */
    public static final float DESIGN_WIDTH_DP = 360f;

    private DimensHelper() {
    }

    /** Height of the system status bar in pixels, 0 when the system has no such dimension. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Lets the drawer layout draw under a transparent status bar and paints the bar's area with
     * the given color.
     */
    public static void setStatusBar(Activity activity, DrawerLayout drawerLayout, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (drawerLayout != null) {
            drawerLayout.setFitsSystemWindows(true);
            drawerLayout.setStatusBarBackgroundColor(color);
        }
    }

    /**
     * Sets the activity's density (and the application's) so that the screen width is
     * DESIGN_WIDTH_DP; the font scale the user chose is kept.
     */
    public static void adapt(Activity activity) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        float fontScale = appMetrics.scaledDensity / appMetrics.density;
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float scaledDensity = density * fontScale;
        int densityDpi = (int) (160 * density);

        appMetrics.density = density;
        appMetrics.scaledDensity = scaledDensity;
        appMetrics.densityDpi = densityDpi;

        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = density;
        activityMetrics.scaledDensity = scaledDensity;
        activityMetrics.densityDpi = densityDpi;
    }
}
