package unnamed;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils.ScaleType;

/**
 * How DraweeUriRequest dresses the view's hierarchy: rounding (circle or corner radius, border),
 * placeholder, failure, retry and progress images (a drawable or a resource id, each with an
 * optional scale type), an overlay and the fade duration. -1 means "not set".
 */
public class DraweeOptions {
    public boolean resetHierarchy;
    public boolean roundAsCircle;
    public boolean hasCornerRadius;
    public float cornerRadius;
    public int borderWidth = -1;
    public int borderColor = -1;

    public Drawable placeholderImage;
    public int placeholderResId = -1;
    public ScaleType placeholderScaleType;
    public Drawable failureImage;
    public int failureResId = -1;
    public ScaleType failureScaleType;
    public Drawable retryImage;
    public int retryResId = -1;
    public ScaleType retryScaleType;
    public Drawable progressImage;
    public int progressResId = -1;
    public ScaleType progressScaleType;

    public Drawable overlay;
    public int fadeDuration = -1;

    public Drawable getOverlay() {
        return overlay;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }
}
