/*
 * Handler bound to the looper given at construction that turns each message into an error callback
 * on the owning ImageSaver. The code is read from arg1 and logged; obj is forwarded as a String
 * message only when the code is 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ImageLoadHandler extends Handler {

    public final ImageSaver owner;

    public ImageLoadHandler(ImageSaver owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.arg1;
        Object obj = message.obj;
        LogUtils.info("AsynLoadImg", StringUtils.newBuilder("handleMessage:").append(i).toString());
        // With code 0 and a non-null obj, obj must be a String or the cast fails. Any other code,
        // or a null obj, passes a null message. onError is called in both branches.
        if (i == 0 && obj != null) {
            this.owner.callback.onError(i, (String) obj);
        } else {
            this.owner.callback.onError(i, null);
        }

    }
}
