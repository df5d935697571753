/*
 * Saves bitmaps as JPEG files into a shared static directory, and builds a handler on the
 * activity's main looper when constructed. saveBitmap creates the directory if absent, writes at
 * quality 80 and returns whether the write succeeded.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    public Handler uiHandler;
    public String fileName;
    public ImageSaveCallback callback;
    public long startTime;
    /**
     * Shared by all instances and read on every save; paths are saveDir plus the name, e.g.
     * "/sdcard/img/" and "a.jpg" give "/sdcard/img/a.jpg".
     */
    public static String saveDir;

    public Runnable pendingTask = new SaveRunnable(this);

    public ImageSaver(Activity activity){
        uiHandler = new ImageLoadHandler(this, activity.getMainLooper());
    }

    public boolean saveBitmap(Bitmap bitmap, String name) {
        File file = new File(saveDir);
        if (!file.exists()) {
            file.mkdir();
        }

        boolean flag = false;

        String path = saveDir + name;

        LogUtils.info("AsynLoadImg", "saveFile:" + name);

        BufferedOutputStream stream = null;

        try {

            stream = new BufferedOutputStream(new FileOutputStream(new File(path)));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.flush();
            // True only when opening, compressing and flushing all finished without an
            // IOException.
            flag = true;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.error("AsynLoadImg", "saveFile bmp fail---", e);
        } finally {
            // The stream is closed even after a failure; a close error is printed but leaves the
            // result unchanged.
            try {
                if (stream != null)
                    stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }
}
