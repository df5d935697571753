/*
 * Runs a JavaScript string in the WebView of the BaseWebPage it holds and discards the result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

public final class JsEvaluateTask implements Runnable {

    public final BridgeHost webView;
    public final String script;

    public JsEvaluateTask(BridgeHost webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void run() {

        try {

            // Only KitKat (API 19) and newer have evaluateJavascript, so older releases do
            // nothing. Any exception, such as a failed cast to BaseWebPage, is logged.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 ) {

                ((BaseWebPage) webView).webView.evaluateJavascript(script, null);
                return;

            }

        } catch (Exception e) {

            Logger.error(WebViewJsHelper.TAG, "e = ", e);

        }

    }
}
