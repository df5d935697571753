/*
 * Collects the settings for a Fresco drawee hierarchy. init sets the defaults: a 300 ms fade,
 * CENTER_INSIDE for the placeholder, retry, failure and progress images, and CENTER_CROP for the
 * actual image. Fields are public and the setters return this, so both styles can be mixed before
 * build. build copies every field into GenericDraweeHierarchyBuilder in one chain and returns its
 * result.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.facebook.drawee.drawable.ScalingUtils.ScaleType;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

import java.util.Arrays;
import java.util.List;

/**
 * Builder for image hierarchies
 */
public class ImageHierarchyBuilder {

  /**
   * Shared default for the placeholder, retry, failure and progress bar scale types.
   */
  public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_INSIDE;
  public static final ScaleType DEFAULT_ACTUAL_SCALE_TYPE = ScaleType.CENTER_CROP;

  public int fadeDuration;
  public float desiredAspectRatio;

  public Resources resources;

  public Drawable placeholderImage;
  public ScaleType placeholderScaleType;
  public Drawable retryImage;
  public ScaleType retryScaleType;
  public Drawable failureImage;
  public ScaleType failureScaleType;
  public Drawable progressBarImage;
  public ScaleType progressBarScaleType;
  public ScaleType actualImageScaleType;
  public PointF focusPoint;
  public ColorFilter overlayColorFilter;
  public Drawable backgroundImage;
  public List<Drawable> overlays;
  public Drawable pressedStateOverlay;
  public RoundingParams roundingParams;

  public ImageHierarchyBuilder(Resources resources) {
    this.resources = resources;
    // init runs in the constructor, so every field has its default before any setter is called.
    init();
  }

  private void init() {
    // Fade duration in milliseconds, as Fresco's setFadeDuration expects.
    fadeDuration = 300;
    desiredAspectRatio = 0;
    placeholderImage = null;
    placeholderScaleType = DEFAULT_SCALE_TYPE;
    retryImage = null;
    retryScaleType = DEFAULT_SCALE_TYPE;
    failureImage = null;
    failureScaleType = DEFAULT_SCALE_TYPE;
    progressBarImage = null;
    progressBarScaleType = DEFAULT_SCALE_TYPE;
    actualImageScaleType = DEFAULT_ACTUAL_SCALE_TYPE;
    focusPoint = null;
    overlayColorFilter = null;
    backgroundImage = null;
    overlays = null;
    pressedStateOverlay = null;
    roundingParams = null;
  }

  public ImageHierarchyBuilder setOverlay(Drawable overlay) {
    // A single overlay replaces any existing list with a one-element list, and null clears all
    // overlays.
    overlays = (overlay == null) ? null : Arrays.asList(overlay);
    return this;
  }

  public ImageHierarchyBuilder setPressedStateOverlay(Drawable drawable) {
    if (drawable == null) {
      pressedStateOverlay = null;
      return this;
    }
    StateListDrawable stateListDrawable = new StateListDrawable();
    // The drawable is registered only for the pressed state; with no other state entry, nothing is
    // drawn while the view is not pressed.
    stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, drawable);
    pressedStateOverlay = stateListDrawable;
    return this;
  }

  public ImageHierarchyBuilder setProgressBarImage(Drawable drawable) {
    this.progressBarImage = drawable;
    return this;
  }

  public GenericDraweeHierarchy build() {
    // The overlays field is public and can be set directly, so each element goes through
    // ViewUtils.checkNotNull before the list reaches Fresco.
    if (overlays != null) {
      for (Drawable overlay : overlays) {
        ViewUtils.checkNotNull(overlay);
      }
    }
    // Fields left null, such as focusPoint, backgroundImage or roundingParams, are passed to
    // Fresco's builder as null.
    return new GenericDraweeHierarchyBuilder(resources).setFadeDuration(fadeDuration).setDesiredAspectRatio(desiredAspectRatio)
        .setPlaceholderImage(placeholderImage, placeholderScaleType).setRetryImage(retryImage, retryScaleType)
        .setFailureImage(failureImage, failureScaleType).setProgressBarImage(progressBarImage, progressBarScaleType)
        .setActualImageScaleType(actualImageScaleType).setActualImageFocusPoint(focusPoint)
        .setActualImageColorFilter(overlayColorFilter).setBackground(backgroundImage).setOverlays(overlays)
        .setPressedStateOverlay(pressedStateOverlay).setRoundingParams(roundingParams).build();
  }
}
