/*
 * Holds an image source as a Uri, plus optional styling and size, and loads it into a
 * SimpleDraweeView through Fresco. intoTarget first makes sure the view has a hierarchy, then
 * copies rounding, placeholder, failure, retry, progress, overlay and fade settings from options
 * onto it. It then builds an image request with auto-rotation, preview-frame decoding and resize
 * options, and installs a new controller that reuses the view's old one. A null uri stops after
 * styling and hands the view an empty URI string.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils.ScaleType;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public class DraweeUriRequest {
    /**
     * Display settings applied by intoTarget; null leaves the hierarchy's images and rounding as
     * they are.
     */
    public DraweeOptions options;
    public boolean enabled;
    /**
     * Requested decode size, used only when both width and height are positive.
     */
    public int height;
    public int width;
    /**
     * Set by either constructor; intoTarget builds no request when it is null.
     */
    public Uri uri = null;

    public DraweeUriRequest(Context context, int resId) {
        // Kotlin's checkNotNullParameter throws on the null argument, so the throw null after it
        // is never reached.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.uri = Uri.parse(new StringBuilder("res://").append(context.getPackageName()).append("/").append(resId).toString());
    }

    /**
     * The request is passed explicitly; mask marks which arguments take their defaults, and marker
     * must be null.
     */
    public static void intoTarget(DraweeUriRequest draweeUriRequest, SimpleDraweeView simpleDraweeView, ControllerListener controllerListener, int mask, Object marker) {
        // A non-null marker is refused with UnsupportedOperationException before anything else
        // runs.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: intoTarget");
        }
        // Bit 2 of mask means the listener was not supplied, so the default null listener is used;
        // for example, mask 2 drops any listener that was passed.
        if ((mask & 2) != 0) {
            controllerListener = null;
        }
        if (simpleDraweeView == null) {
            Intrinsics.checkNotNullParameter(null, "draweeView");
            throw null;
        }
        DraweeOptions draweeOptions = draweeUriRequest.options;
        // A fresh hierarchy replaces the current one when options ask for a reset or when the view
        // has none, so the styling below always has a hierarchy to edit.
        if ((draweeOptions != null && draweeOptions.resetHierarchy) || !simpleDraweeView.hasHierarchy()) {
            Resources resources = simpleDraweeView.getResources();
            simpleDraweeView.setHierarchy(new ImageHierarchyBuilder(resources).build());
        }
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        Intrinsics.checkNotNullExpressionValue(hierarchy, "draweeView.hierarchy");
        DraweeOptions options = draweeUriRequest.options;
        if (options != null) {
            // Circle rounding takes precedence: when roundAsCircle is set, cornerRadius is ignored
            // even if hasCornerRadius is true.
            if (options.roundAsCircle) {
                // Existing rounding params are reused, so settings already on the hierarchy carry
                // over; a new object is made only when none exist.
                RoundingParams roundingParams = hierarchy.getRoundingParams();
                if (roundingParams == null) {
                    roundingParams = new RoundingParams();
                }
                roundingParams.setRoundAsCircle(true);
                int borderWidth = options.borderWidth;
                // -1 marks the border width or color as unset, leaving the current value in place.
                if (borderWidth != -1) {
                    roundingParams.setBorderWidth(borderWidth);
                }
                int borderColor = options.borderColor;
                if (borderColor != -1) {
                    roundingParams.setBorderColor(borderColor);
                }
                hierarchy.setRoundingParams(roundingParams);
            } else if (options.hasCornerRadius) {
                RoundingParams roundingParams = hierarchy.getRoundingParams();
                if (roundingParams == null) {
                    roundingParams = new RoundingParams();
                }
                float cornerRadius = options.cornerRadius;
                roundingParams.setCornersRadius(cornerRadius);
                int borderWidth = options.borderWidth;
                if (borderWidth != -1) {
                    roundingParams.setBorderWidth(borderWidth);
                }
                int borderColor = options.borderColor;
                if (borderColor != -1) {
                    roundingParams.setBorderColor(borderColor);
                }
                hierarchy.setRoundingParams(roundingParams);
            }
            // A Drawable wins over a resource id; the id is loaded from the view's resources only
            // when no Drawable is set and the id is not -1. The scale type is passed along when
            // present; otherwise only the image is set.
            Drawable placeholder = options.placeholderImage;
            if (placeholder != null) {
                ScaleType scaleType = options.placeholderScaleType;
                if (scaleType != null) {
                    hierarchy.setPlaceholderImage(placeholder, scaleType);
                } else {
                    hierarchy.setPlaceholderImage(placeholder);
                }
            } else {
                int resId = options.placeholderResId;
                if (resId != -1) {
                    ScaleType scaleType = options.placeholderScaleType;
                    if (scaleType != null) {
                        hierarchy.setPlaceholderImage(simpleDraweeView.getResources().getDrawable(resId), scaleType);
                    } else {
                        hierarchy.setPlaceholderImage(simpleDraweeView.getResources().getDrawable(resId));
                    }
                }
            }
            // Failure, retry and progress images follow the same order as the placeholder:
            // Drawable first, then resource id.
            Drawable failure = options.failureImage;
            if (failure != null) {
                ScaleType scaleType = options.failureScaleType;
                if (scaleType != null) {
                    hierarchy.setFailureImage(failure, scaleType);
                } else {
                    hierarchy.setFailureImage(failure);
                }
            } else {
                int resId = options.failureResId;
                if (resId != -1) {
                    ScaleType scaleType = options.failureScaleType;
                    if (scaleType != null) {
                        hierarchy.setFailureImage(simpleDraweeView.getResources().getDrawable(resId), scaleType);
                    } else {
                        hierarchy.setFailureImage(simpleDraweeView.getResources().getDrawable(resId));
                    }
                }
            }
            Drawable retry = options.retryImage;
            if (retry != null) {
                ScaleType scaleType = options.retryScaleType;
                if (scaleType != null) {
                    hierarchy.setRetryImage(retry, scaleType);
                } else {
                    hierarchy.setRetryImage(retry);
                }
            } else {
                int resId = options.retryResId;
                if (resId != -1) {
                    ScaleType scaleType = options.retryScaleType;
                    if (scaleType != null) {
                        hierarchy.setRetryImage(simpleDraweeView.getResources().getDrawable(resId), scaleType);
                    } else {
                        hierarchy.setRetryImage(simpleDraweeView.getResources().getDrawable(resId));
                    }
                }
            }
            Drawable progress = options.progressImage;
            if (progress != null) {
                ScaleType scaleType = options.progressScaleType;
                if (scaleType != null) {
                    hierarchy.setProgressBarImage(progress, scaleType);
                } else {
                    hierarchy.setProgressBarImage(progress);
                }
            } else {
                int resId = options.progressResId;
                if (resId != -1) {
                    ScaleType scaleType = options.progressScaleType;
                    if (scaleType != null) {
                        hierarchy.setProgressBarImage(simpleDraweeView.getResources().getDrawable(resId), scaleType);
                    } else {
                        hierarchy.setProgressBarImage(simpleDraweeView.getResources().getDrawable(resId));
                    }
                }
            }
            // The overlay and fade duration come through getters; a fade of -1 leaves the
            // hierarchy's duration unchanged.
            if (options.getOverlay() != null) {
                hierarchy.setOverlayImage(options.getOverlay());
            }
            if (options.getFadeDuration() != -1) {
                int fadeDuration = options.getFadeDuration();
                hierarchy.setFadeDuration(fadeDuration);
            }
        }
        // Without a uri no request or controller is built; the view gets an empty string, and
        // styling is the only effect.
        if (draweeUriRequest.uri == null) {
            simpleDraweeView.setImageURI("");
            return;
        }
        ImageDecodeOptionsBuilder decodeOptionsBuilder = ImageDecodeOptions.newBuilder();
        // Preview frames are decoded, and auto-rotation is switched on for the request.
        decodeOptionsBuilder.setDecodePreviewFrame(true);
        ImageDecodeOptions decodeOptions = decodeOptionsBuilder.build();
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(draweeUriRequest.uri);
        builder.setAutoRotateEnabled(true);
        builder.setImageDecodeOptions(decodeOptions);
        // Resize to the requested size, or else to the view's measured size
        if (draweeUriRequest.width > 0 && draweeUriRequest.height > 0) {
            Intrinsics.checkNotNullExpressionValue(builder, "builder");
            builder.setResizeOptions(new ResizeOptions(draweeUriRequest.width, draweeUriRequest.height));
        } else {
            int measuredWidth = simpleDraweeView.getMeasuredWidth();
            int measuredHeight = simpleDraweeView.getMeasuredHeight();
            // If the view is not yet measured, for example 0 by 0 before layout, no resize options
            // are set.
            if (measuredWidth > 0 && measuredHeight > 0) {
                Intrinsics.checkNotNullExpressionValue(builder, "builder");
                builder.setResizeOptions(new ResizeOptions(measuredWidth, measuredHeight));
            }
        }
        ImageRequest imageRequest = builder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setImageRequest(imageRequest);
        controllerBuilder.setControllerListener(controllerListener);
        // Passing the old controller lets Fresco reuse it instead of allocating a new one when
        // possible.
        controllerBuilder.setOldController(simpleDraweeView.getController());
        controllerBuilder.setAutoPlayAnimations(true);
        // Animated images start playing without a separate call because auto-play is on.
        simpleDraweeView.setController(controllerBuilder.build());
    }

    /**
     * Wraps any string as a Uri; Uri.parse does no validation, so a malformed url is not rejected
     * here.
     */
    public DraweeUriRequest(String url) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        }
        this.uri = Uri.parse(url);
    }
}
