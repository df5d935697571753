/*
 * Forwards WebView chrome events (progress, title, touch icon, favicon, file chooser, console
 * messages) to one FileChooserCallback given at construction. Every override checks that listener
 * for null first; without it, events are dropped or left to WebChromeClient's defaults.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ChromeClientAdapter extends WebChromeClient {
    public final FileChooserCallback listener;

    public ChromeClientAdapter(FileChooserCallback adapter) {
        this.listener = adapter;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if(this.listener != null) {
            this.listener.onProgress(newProgress);
        }
    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if(this.listener != null) {
            // The page title goes to the listener's onFailure as the raw title string.
            this.listener.onFailure(title);
        }
    }
    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if(this.listener != null) {
            this.listener.onSaved(url, precomposed);
        }
    }
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if(this.listener != null) {
            this.listener.onImage(icon);
        }
    }
    @Override
    public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> callback,
                                     WebChromeClient.FileChooserParams chooserParams) {
        if (this.listener != null) {
            // Pairs this adapter with WebView's ValueCallback in a FileUrisCallback so the
            // listener can deliver the chosen URIs later; its boolean answer is returned, true
            // meaning the chooser is being handled.
            return this.listener.onFilesSelected(new FileUrisCallback(this, callback));
        }
        return super.onShowFileChooser(webView, callback, chooserParams);
    }
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if(this.listener != null) {
            this.listener.onActivityResult(consoleMessage.message(),
                    consoleMessage.sourceId(),
                    consoleMessage.lineNumber(),
                    consoleMessage.messageLevel().toString());
        }
        // Returning false keeps WebView's default console logging even when the listener is
        // called.
        return false;
    }
}
