/*
 * Sends web view client events to the hosting activity. When a page finishes it calls the page's
 * ready JavaScript function, and on a load error it swaps the progress bar for the failure tips.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.fenrelor.wzgame.client.web.view.BaseWebViewActivity;

import java.util.Locale;

public class WebViewCallback implements WebViewClientHandler.WebViewListener {
    public final BaseWebViewActivity activity;

    public WebViewCallback(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaviconReceived(String url, Bitmap bitmap) {
        // Receiving a favicon is passed to the activity's onPageStarted along with the bitmap.
        activity.onPageStarted(url, bitmap);
    }

    @Override
    public void onPageFinished(String url) {
        // Builds a javascript: URL calling the ready function with the string argument '0'. It
        // runs before onTitleReceived.
        String func = String.format(Locale.getDefault(), "javascript:%s('%s');", "TZAppReady", "0");
        Logger.debug(activity.tag, "ready call back invoke (%s)", new Object[]{func});
        WebViewJsHelper.evaluateJavaScript(activity.getWebController(), func);
        activity.onTitleReceived(url);
    }

    @Override
    public void onReceivedError(int statusCode, String description, String failingUrl) {
        // Either view may be null, so each is checked before its visibility changes.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (activity.failedTipsContainer != null) {
            activity.failedTipsContainer.setVisibility(View.VISIBLE);
        }
    }
}
