/*
 * Connects WebView chrome events from FileChooserCallback to a BaseWebViewActivity. Non-URL titles
 * go to the page's title bar, and progress updates drive the script bridge, the progress bar and a
 * timeout runnable. File-chooser requests open a chooser that offers a content picker and, when
 * possible, a camera capture. The activity's needsReload flag is shared state: progress at or
 * below 25 clears it, and the first later update injects the script, calls onWebReady and sets the
 * flag again. The chooser result returns to the activity under request code 1.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.ValueCallback;
import android.text.TextUtils;

import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.client.web.view.BaseWebViewActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseWebViewChromeClient extends FileChooserCallback {
    public final BaseWebViewActivity activity;

    public BaseWebViewChromeClient(BaseWebViewActivity baseWebViewActivity) {
        this.activity = baseWebViewActivity;
    }

    @Override
    public void onFailure(String str) {
        // Empty strings and anything starting with "http", such as a bare URL, are skipped, so the
        // title bar keeps its current text.
        if (!(TextUtils.isEmpty(str) || str.startsWith("http"))) {
            // The cast needs webController to be a BaseWebPage, or it throws ClassCastException.
            CustomTitleBar customTitleBar = ((BaseWebPage) this.activity.webController).titleBar;
            if (customTitleBar != null) {
                customTitleBar.setTitle(str);
            }
        }
    }

    @Override
    public void onProgress(int i) {
        // For example, progress 10 clears the flag, 40 then injects and sets it, and a later 70
        // injects nothing.
        if (i <= 25) {
            this.activity.needsReload = false;
        } else {
            BaseWebViewActivity baseWebViewActivity = this.activity;
            // Inject the JS bridge once per page load
            if (!baseWebViewActivity.needsReload) {
                ((BaseWebPage) baseWebViewActivity.getWebController()).loadPage("javascript:(function(){if(window.WebViewJavascriptBridge){return;}window.TZJSBridge=function(json){window.TTJSBridge.TZJSBridge(JSON.stringify(json));};window.WebViewJavascriptBridge={__RETURN_VALUE__:undefined};})();");
                this.activity.onWebReady();
                BaseWebViewActivity baseWebViewActivity2 = this.activity;
                baseWebViewActivity2.needsReload = true;
                Logger.log(baseWebViewActivity2.tag, " inject js interface completely on progress " + i);
            }
        }
        // At 100 the timeout is cancelled and the bar hidden. Below 100 the bar only moves
        // forward, so a 60 after 80 is ignored, and the timeout is re-armed for 500 ms after the
        // latest update.
        if (i >= 100) {
            BaseWebViewActivity baseWebViewActivity3 = this.activity;
            baseWebViewActivity3.handler.removeCallbacks(baseWebViewActivity3.timeoutRunnable);
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            if (i > this.activity.progressBar.getProgress()) {
                this.activity.progressBar.setProgress(i);
            }
            BaseWebViewActivity baseWebViewActivity4 = this.activity;
            baseWebViewActivity4.handler.removeCallbacks(baseWebViewActivity4.timeoutRunnable);
            BaseWebViewActivity baseWebViewActivity5 = this.activity;
            baseWebViewActivity5.handler.postDelayed(baseWebViewActivity5.timeoutRunnable, 500);
        }
        // The activity hears every value, including 100.
        this.activity.onProgressChanged(i);
    }

    @Override
    public boolean onFilesSelected(ValueCallback<Uri[]> valueCallback2) {
        // The callback is stored on the activity before launching so that the later result can be
        // delivered to it.
        BaseWebViewActivity.setFilePathCallback(this.activity, valueCallback2);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
            File file = null;
            try {
                file = createImageFile();
                intent.putExtra("PhotoPath", BaseWebViewActivity.getPhotoPath(this.activity));
            } catch (IOException e) {
                Logger.log(this.activity.tag, "Image file creation failed", e);
            }
            // If the temp file could not be created, the camera option is dropped and only the
            // content picker is offered.
            if (file != null) {
                // The path is stored on the activity with a "file:" prefix, and the "output" extra
                // tells the camera app to write into this file.
                StringBuilder a = StringUtils.newBuilder("file:");
                a.append(file.getAbsolutePath());
                BaseWebViewActivity.setPhotoPath(this.activity, a.toString());
                intent.putExtra("output", Uri.fromFile(file));
            } else {
                intent = null;
            }
        }
        Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
        intent2.addCategory("android.intent.category.OPENABLE");
        intent2.setType("*/*");
        // The camera intent, when present, becomes an extra initial choice beside the GET_CONTENT
        // picker, which accepts any openable type.
        Intent[] intentArr = intent != null ? new Intent[]{intent} : new Intent[0];
        Intent intent3 = new Intent("android.intent.action.CHOOSER");
        intent3.putExtra("android.intent.extra.INTENT", intent2);
        intent3.putExtra("android.intent.extra.TITLE", "Image Chooser");
        intent3.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
        this.activity.startActivityForResult(intent3, 1);
        // Returning true claims the request, so the chooser launched here must answer the
        // callback.
        return true;
    }

    /**
     * The prefix is "img_", a yyyyMMdd_HHmmss timestamp and "_". createTempFile adds a unique part
     * and ".jpg" inside the public Pictures directory, and throws IOException if it cannot create
     * the file.
     */
    public final File createImageFile() throws IOException {
        StringBuilder a = StringUtils.newBuilder("img_");
        a.append(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
        a.append("_");
        return File.createTempFile(a.toString(), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }
}
