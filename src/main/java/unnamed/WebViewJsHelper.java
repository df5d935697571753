/*
 * Runs a JavaScript string for a web page on its activity's UI thread, unless the activity is
 * finishing.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public class WebViewJsHelper {
    public static final String TAG = "Mz";

    public static void evaluateJavaScript(BridgeHost bridgeHost, String str) {
        Logger.d(TAG, "evaluateJavaScript " + str);
        BaseWebPage page = (BaseWebPage) bridgeHost;
        if (!page.activity.isFinishing()) {
            // Up to API 18 any non-null string is posted, even an empty one. From API 19 only
            // non-empty strings are posted, so "" is dropped.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (str != null) {
                    page.activity.runOnUiThread(new DeferredCallRunnable(bridgeHost, str));
                }
            } else if (!TextUtils.isEmpty(str)) {
                page.activity.runOnUiThread(new JsEvaluateTask(bridgeHost, str));
            }
        }
    }
}
