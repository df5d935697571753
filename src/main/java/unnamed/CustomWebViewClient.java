/*
 * Routes WebView callbacks to a WebViewClientHandler: page start, page finish, load errors and URL
 * clicks are forwarded, while SSL errors cancel the load. Requests whose URL contains mqqwpa also
 * hand a QqChatLauncher to ViewUtils.runDelayed with a zero delay, and the request itself still
 * goes on through the default handling.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public class CustomWebViewClient extends WebViewClient {

    public WebViewClientHandler listener;

    public CustomWebViewClient(WebViewClientHandler listener) {
        this.listener = listener;
    }

    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
        Context context = view.getContext();
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // shouldInterceptRequest is called on a WebView background thread; the launcher is handed
        // to runDelayed instead of being run here.
        if (url != null && StringUtils2.contains(url, "mqqwpa", false, 2)) {
            ViewUtils.runDelayed(0L, new QqChatLauncher(
                    view, url, context, null), 1);
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        listener.handleUrl(url);
        // Returning false lets the WebView load the URL itself after the handler has seen it.
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts the load on any certificate error, so such a page is never shown.
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        listener.onReceivedError(errorCode, description, failingUrl);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener.onPageStarted(url);
        // The favicon goes only to the handler's nested listener and is dropped when none is set.
        WebViewClientHandler.WebViewListener viewListener = listener.listener;
        if (viewListener != null) {
            viewListener.onFaviconReceived(url, favicon);
        }
    }

}
