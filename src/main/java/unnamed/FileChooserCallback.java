/*
 * Base callback for file picking: subclasses must handle selection, failure and progress, while
 * activity results, images and save outcomes are optional hooks whose defaults do nothing or
 * return false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * 文件选择回调
 */
public abstract class FileChooserCallback {

    public abstract boolean onFilesSelected(ValueCallback<Uri[]> filePathCallback);

    public boolean onActivityResult(String requestCode, String extraString, int resultCode, String action) {
        return false;
    }

    public abstract void onFailure(String info);

    public void onImage(Bitmap image) {
    }

    public void onSaved(String savePath, boolean res) {
    }

    public abstract void onProgress(int progress);
}
