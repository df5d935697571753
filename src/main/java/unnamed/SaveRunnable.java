package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.InputStream;
import java.net.URL;

/**
 * ImageSaver's pending task: loads the image at the owner's fileName (a URL), saves it under
 * ImageSaver.saveDir and tells the owner's handler: arg1 0 with the saved path, or 1 on failure.
 */
public class SaveRunnable implements Runnable {
    public final ImageSaver owner;

    public SaveRunnable(ImageSaver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message message = owner.uiHandler.obtainMessage();
        message.arg1 = 1;
        try (InputStream in = new URL(owner.fileName).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            String name = Integer.toHexString(owner.fileName.hashCode()) + ".jpg";
            if (bitmap != null && owner.saveBitmap(bitmap, name)) {
                message.arg1 = 0;
                message.obj = ImageSaver.saveDir + name;
            }
        } catch (Exception e) {
            LogUtils.error("AsynLoadImg", "load image fail---", e);
        }
        owner.uiHandler.sendMessage(message);
    }
}
