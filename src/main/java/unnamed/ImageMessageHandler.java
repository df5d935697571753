/*
 * Delivers results on the thread of the given looper. A message with what 0x65 carries a string
 * list under images in its data bundle, and the handler passes that list to the listener with code
 * 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public final  class ImageMessageHandler extends Handler {

    public final ImageSaveCallback listener;

    public ImageMessageHandler(Looper looper, ImageSaveCallback listener) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x65:
                Bundle bundle = msg.getData();
                ArrayList<String> imgs = bundle.getStringArrayList("images");
                listener.onSuccess(0, imgs);
                break;
            default:
                // Any other message code goes to the base Handler.
                super.handleMessage(msg);
                break;
        }
    }
}
