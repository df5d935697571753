/*
 * Feeds pinch gestures from Android's ScaleGestureDetector to a PhotoViewAttacher: each finite
 * scale step goes to its onScale, and a pinch that ends below the minimum scale animates back. It
 * also holds pointer and touch configuration state, with helpers that read the active pointer's
 * coordinates.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.gestures.OnGestureListener;

/**
 * Forwards pinch scaling to the callback, which must be a PhotoViewAttacher, because onScale and
 * onScaleEnd cast it.
 */
public class ScaleGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {
    public int activePointerId = -1;
    public int activePointerIndex = 0;
    public boolean dragging;
    public float lastTouchX;
    public float lastTouchY;
    public final OnGestureListener callback;
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public VelocityTracker velocityTracker;
    public final float minimumVelocity;

    public ScaleGestureHandler(Context context, OnGestureListener callback) {
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.callback = callback;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Both thresholds come from the context's ViewConfiguration in pixels already scaled for
        // the screen density.
        this.minimumVelocity = (float) viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) viewConfiguration.getScaledTouchSlop();
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    public final float getActiveX(MotionEvent motionEvent) {
        try {
            // getX throws when the stored pointer index is out of range for this event, as after a
            // pointer lifts, so the catch falls back to the first pointer.
            return motionEvent.getX(this.activePointerIndex);
        } catch (Exception e) {
            return motionEvent.getX();
        }
    }

    public final float getActiveY(MotionEvent motionEvent) {
        try {
            // Same fallback as getActiveX, applied to Y.
            return motionEvent.getY(this.activePointerIndex);
        } catch (Exception e) {
            return motionEvent.getY();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // The factor is the current finger span over the previous one, so spreading from 200 to
        // 220 pixels gives 1.1.
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            // Returning false tells the detector the event was not handled, so it keeps
            // accumulating span until a finite factor is accepted.
            return false;
        }
        ((PhotoViewAttacher) this.callback).onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Returning true lets the pinch proceed; false would make the detector ignore this
        // gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        PhotoViewAttacher controller = (PhotoViewAttacher) this.callback;
        ImageView view = controller.getImageView();
        // zoomed out below the minimum: animate back to the minimum scale
        if (view != null && controller.getScale() < controller.getMinimumScale()) {
            RectF displayRect = controller.getDisplayRect();
            if (displayRect != null) {
                // An animated setScale posts the animation to the view, so it runs on the view's
                // thread after the current gesture handling returns.
                controller.setScale(controller.getMinimumScale(), displayRect.centerX(), displayRect.centerY(), true);
            }
        }
    }
}
