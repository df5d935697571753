/*
 * Fresco controller listener for one page of the big-image browser: once the final image is set,
 * it hands the image's width and height to photoView.a. The pager adapter passed to the
 * constructor is not kept.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.fenrelor.wzgame.widget.dialog.BigImageBrowserDialog;

import me.relex.photodraweeview.PhotoDraweeView;

public class BigImageLoadListener extends BaseControllerListener {
    public final PhotoDraweeView photoView;

    public BigImageLoadListener(BigImageBrowserDialog.ImagePagerAdapter imagePagerAdapter,
                                PhotoDraweeView photoDraweeView) {
        this.photoView = photoDraweeView;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        ImageInfo sizedImage = (ImageInfo) imageInfo;
        super.onFinalImageSet(id, sizedImage, animatable);
        // A null ImageInfo, from a failed or empty load, skips the size update.
        if (sizedImage != null && photoView != null) {
            photoView.a(sizedImage.getWidth(), sizedImage.getHeight());
        }
    }
}
