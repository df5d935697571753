/*
 * WebView client callbacks for a page. It logs URL handling, retries failed loads through a
 * fallback URL, registers the JS bridge after each page load and forwards errors and page-finished
 * events to an optional listener. webView and fallbackSource are cast to BaseWebPage when used, so
 * both must be BaseWebPage instances.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

public class WebViewClientHandler implements BaseWebPageClient  {
    public static final String TAG = "Tz";

    public BridgeHost webView;
    public JsBridge2 jsBridge;
    public FallbackUrlSource fallbackSource;
    public WebViewListener listener;
    /**
     * Counts fallback loads across every error this handler sees; nothing here resets it.
     */
    public int retryCount = 0;

    public interface FallbackUrlSource {

    }

    public interface WebViewListener {
        void onReceivedError(int errorCode, String description, String failingUrl);

        void onPageFinished(String url);

        void onFaviconReceived(String url, Bitmap favicon);
    }


    public WebViewClientHandler(BridgeHost webView) {
        this.webView = webView;
    }

    public boolean handleUrl(String url) {
        String data =  Uri.decode(url);
        Logger.debug(TAG, "data = " + data);
        // The URL is only logged; returning false leaves every URL to the default handling.
        return false;
    }

    public void onReceivedError(int errorCode, String description, String failingUrl) {
        Logger.error(TAG, "onReceivedError errorCode:" + errorCode + ",description:" + description);
        // With no fallbackSource, the empty string sends the error straight to the listener.
        String failbackUrl = fallbackSource != null ? ((BaseWebPage) fallbackSource).fallbackToHttp(errorCode) : "";
        if (TextUtils.isEmpty(failbackUrl)) {
            if (listener != null) {
                    listener.onReceivedError(errorCode, description, failingUrl);
            }
        } else {
            // The post-increment compares the old value, so loads happen at counts 0, 1 and 2. The
            // fourth fallback-eligible error reaches the listener.
            if (retryCount++ < 3) {
                Logger.warn(TAG, "Error host lookup or no response, using fail back url retry.");
                ((BaseWebPage) webView).loadPage(failbackUrl);
            } else {
                Logger.info(TAG, "fail back retry reach max count.");
                if (listener != null) {
                    listener.onReceivedError(errorCode, description, failingUrl);
                }
            }
        }
    }

    public void onPageStarted(String url) {

    }

    public void onPageFinished(String url) {
        Logger.info(TAG, "onPageFinished " + url);
        // Registered after each page finishes, under two names, so scripts can reach the bridge by
        // either one.
        if ( jsBridge != null ) {
            ((BaseWebPage)webView).webView.addJavascriptInterface(jsBridge, "TTJSBridge");
            ((BaseWebPage)webView).webView.addJavascriptInterface(jsBridge, "RSDKJSBridge");

        }
        if ( listener != null ) {
            listener.onPageFinished(url);
        }
    }
}
