package unnamed;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Collects what a Drawee controller is built from (image request g, old controller q to reuse,
 * listener l) and builds it with Fresco's pipeline controller builder.
 */
public class yg {
    /** The image request; null shows no image. */
    public ImageRequest g;
    /** The listener told about the load; may be null. */
    public ControllerListener l;
    /** The view's current controller, reused when possible; may be null. */
    public DraweeController q;

    /** Requests the image at uri (null for none). */
    public yg a(Uri uri) {
        this.g = uri == null ? null : ImageRequest.fromUri(uri);
        return this;
    }

    /** Builds the controller, playing animations as soon as they are ready. */
    public DraweeController a() {
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(g)
                .setOldController(q)
                .setControllerListener(l)
                .setAutoPlayAnimations(true)
                .build();
    }
}
