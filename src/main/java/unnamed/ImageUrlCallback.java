/*
 * Continues an image task once image URLs are resolved: on success it passes the saved arguments
 * and the listener to the ImageRequestHandler, and on error it reports code -6 to the listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class ImageUrlCallback implements ImageSaveCallback {

    public final ImageRequestHandler loader;
    public final TaskCallback listener;
    public final Bundle args;
    public final Activity activity;

    public ImageUrlCallback(ImageRequestHandler loader, TaskCallback listener, Bundle args, Activity activity) {
        this.loader = loader;
        this.listener = listener;
        this.args = args;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int action, ArrayList<String> imageUrls) {
        // Only action 0 stores the URLs under imageUrl; for any other action the bundle goes on
        // unchanged, but the handler still runs.
        if (action == 0) {
            args.putStringArrayList("imageUrl", imageUrls);
        }
        loader.handle(activity, args, listener);
    }

    @Override
    public void onError(int action, String errMsg) {
        // The incoming message is dropped; the listener always gets -6 with a fixed
        // invalid-image-address text.
        StringUtils.dispatchError(-6, "非法的图片地址!", null, listener);
    }

}
