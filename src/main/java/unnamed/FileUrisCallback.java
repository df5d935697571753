package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Hands the files picked for a page's file input back to the WebView's own callback. One answer
 * per chooser; null or an empty array cancels.
 */
public class FileUrisCallback implements ValueCallback<Uri[]> {
    public final ChromeClientAdapter adapter;
    public final ValueCallback<Uri[]> callback;

    public FileUrisCallback(ChromeClientAdapter adapter, ValueCallback<Uri[]> callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(Uri[] uris) {
        if (callback != null) {
            callback.onReceiveValue(uris);
        }
    }
}
