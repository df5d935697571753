/*
 * Image view target that shows a loaded result as a drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void setResource(@Nullable Object resource) {
        // Any non-Drawable resource fails this cast with ClassCastException, while null passes and
        // clears the view's image.
        Drawable drawable = (Drawable) resource;
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
