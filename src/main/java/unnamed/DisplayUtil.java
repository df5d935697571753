/*
 * Converts sp and dp values to whole pixels, rounding to nearest by adding 0.5 before the int cast
 * truncates.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 *
 *              显示工具类
 *
 */
public class DisplayUtil {

    public static float density;

    static {
        float systemDensity = Resources.getSystem().getDisplayMetrics().density;
        // Starting at 0 makes dp2px read the density from the display on first use and cache it
        // for later calls.
        density = 0; //默认是0
    }

    public static int sp2px(Context context, int spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Example: 14 sp at scaledDensity 2.0 gives 28.5, which the cast turns into 28.
        return (int) (spValue * scale + 0.5);
    }

    public static int dp2px(Context context, int dpValue) {
        // The cached value comes from the first context passed in; later calls reuse it whatever
        // context they pass.
        if (density == 0) {
            DisplayMetrics dm = getDisplayMetrics2(context);
            density = dm.density;
        }

        return (int) (dpValue * density + 0.5);
    }

    /**
     * 获取屏幕的DisplayMetrics
     * @return DisplayMetrics对象。
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Uses the application context's window service, so the metrics are those of the default
        // display.
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        return dm;
    }
}
