/*
 * Passes each download that a web page starts in a BaseWebViewActivity to another app as a
 * browsable VIEW intent for its URL, logging it under the activity's tag first; when no app takes
 * the intent, the exception is only logged.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.fenrelor.wzgame.client.web.view.BaseWebViewActivity;

/**
 * A download started from a web page is handed to the system (the browser) by its URL.
 */
public class WebDownloadListener implements DownloadListener {
    public final BaseWebViewActivity activity;

    public WebDownloadListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        Logger.debug(activity.tag, "download " + url + " (" + mimetype + ", " + contentLength + ")");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Limits the match to activities that may be opened from a link in a browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(activity.tag, "no app to download " + url, e);
        }
    }
}
