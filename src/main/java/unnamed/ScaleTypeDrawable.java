package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils.AbstractScaleType;
import com.facebook.drawee.drawable.ScalingUtils.ScaleType;
import com.facebook.drawee.drawable.ScalingUtils.StatefulScaleType;

/**
 * A Drawable that wraps another drawable, and allows controlling its bounds and scale type directly instead of via
 * layout params and ImageView.ScaleType.
 */
public class ScaleTypeDrawable extends ForwardingDrawable {
    public ScaleType scaleType;
    public PointF focusPoint = null;

    /**
     * Creates a new scale type drawable
     *
     * @param drawable drawable to be wrapped
     * @param scaleType scale type
     */
    public ScaleTypeDrawable(Drawable drawable, ScaleType scaleType) {
        super(drawable);
        // This check runs after super(drawable), because Java requires the super call to come
        // first.
        if (drawable == null) {
            throw new NullPointerException();
        }
        this.scaleType = scaleType;
    }

    /**
     * Changes the scale type of the drawable.
     *
     * @param scaleType the new scaling method for the drawable.
     */
    public void setScaleType(ScaleType scaleType) {
        // An unchanged scale type needs no matrix work.
        if (ViewUtils.areEqual(this.scaleType, scaleType)) {
            return;
        }

        this.scaleType = scaleType;
        // Clearing lastState makes the next stateful check treat any non-null state as changed.
        lastState = null;
        updateDrawMatrix();
        invalidateSelf();
    }

    public Object lastState;
    public int intrinsicWidth = 0;
    public int intrinsicHeight = 0;
    public Matrix tempMatrix = new Matrix();
    public Matrix transform;

    @Override
    public Drawable setCurrent(Drawable drawable) {
        Drawable oldDrawable = super.setCurrent(drawable);
        updateDrawMatrix();
        return oldDrawable;
    }

    /**
     * A null transform means the delegate simply fills the bounds. Otherwise the delegate keeps
     * its intrinsic size and transform maps it into the bounds.
     */
    public void updateDrawMatrix() {
        Drawable currentDrawable = delegate;
        Rect bounds = getBounds();

        int availWidth = bounds.width();
        int availHeight = bounds.height();

        // Underlying image intrinsic dimensions
        intrinsicWidth = currentDrawable.getIntrinsicWidth();
        intrinsicHeight = currentDrawable.getIntrinsicHeight();

        // Sizes not yet available, don't bother calculating the matrix
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            currentDrawable.setBounds(bounds);
            transform = null;
            return;
        }

        // Underlying image already exactly matches bounds, ScaleType is irrelevant
        if (intrinsicWidth == availWidth && intrinsicHeight == availHeight) {
            currentDrawable.setBounds(bounds);
            transform = null;
            return;
        }

        // ScaleType.FIT_XY is handled directly on the underlying drawable
        if (scaleType == ScaleType.FIT_XY) {
            currentDrawable.setBounds(bounds);
            transform = null;
            return;
        }

        // In all other cases we have to actually work on the Matrix
        currentDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        // getTransform stores the computed matrix in tempMatrix
        float focusX = (focusPoint != null) ? focusPoint.x : 0.5f;
        // Without a focus point, the focus defaults to the centre (0.5, 0.5).
        float focusY = (focusPoint != null) ? focusPoint.y : 0.5f;
        ((AbstractScaleType) scaleType).getTransform(tempMatrix,
                bounds, intrinsicWidth, intrinsicHeight, focusX, focusY);
        // transform aliases the reused tempMatrix, so the next recalculation changes it in place.
        transform = tempMatrix;
    }

    @Override
    public void getTransform(Matrix outTransform) {
        if (transformCallback != null) {
            transformCallback.getTransform(outTransform);
        } else {
            outTransform.reset();
        }

        // State and size are refreshed first, so the returned matrix matches what draw() would
        // use.
        updateStateAndBounds();

        if (transform != null) {
            // preConcat applies the scale transform before the callback's transform.
            outTransform.preConcat(transform);
        }
    }

    public final void updateStateAndBounds() {
        boolean recalculateMatrix = false;

        // Detect changes of the scale type's state
        Object newState = null;
        if (scaleType instanceof StatefulScaleType) {
            newState = ((StatefulScaleType) scaleType).getState();
            // A null state forces a recalculation on every call.
            recalculateMatrix |= (newState == null || !newState.equals(lastState));
            lastState = newState;
        }

        // If the drawable's bounds have changed or state has changed, the matrix needs recalculation
        recalculateMatrix |=
                (intrinsicWidth != delegate.getIntrinsicWidth()
                        || intrinsicHeight != delegate.getIntrinsicHeight());

        if (recalculateMatrix) {
            updateDrawMatrix();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        updateStateAndBounds();

        if (transform == null) {
            if (delegate != null) {
                delegate.draw(canvas);
            }
            return;
        }

        // Saving the canvas lets the clip and matrix be undone once the delegate has drawn.
        int saveCount = canvas.save();

        // Clipping keeps scaled content from drawing outside this drawable's bounds.
        canvas.clipRect(getBounds());
        canvas.concat(transform);
        if (delegate != null) {
            delegate.draw(canvas);
        }

        canvas.restoreToCount(saveCount);

    }

    @Override
    public void onBoundsChange(Rect bounds) {
        updateDrawMatrix();
    }

}
