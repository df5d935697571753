/*
 * One child drawable is kept in step with this one. setCurrentWithoutInvalidate moves the callback
 * from the old child to the new one and copies bounds, visibility, state and level; after that,
 * every change of bounds, state, level, visibility, alpha or colour filter is passed down. The
 * child's invalidate and schedule requests come back through the Drawable.Callback methods and go
 * on to this drawable's own callback, so the hosting view redraws. With no child, nothing is
 * drawn, the size is -1 and the opacity is transparent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.TransformCallback;

/**
 * A drawable that draws, sizes and styles another one (delegate) and can swap it with setCurrent.
 * transformCallback, when set, gives the transform of the parents.
 */
public class ForwardingDrawable extends Drawable implements Drawable.Callback {
    public Drawable delegate;
    public TransformCallback transformCallback;

    public ForwardingDrawable(Drawable drawable) {
        setCurrentWithoutInvalidate(drawable);
    }

    /** Replaces the delegate and returns the previous one. */
    public Drawable setCurrent(Drawable newDelegate) {
        Drawable previous = setCurrentWithoutInvalidate(newDelegate);
        invalidateSelf();
        return previous;
    }

    public final Drawable setCurrentWithoutInvalidate(Drawable newDelegate) {
        Drawable previous = delegate;
        if (previous != null) {
            // Detaching the old child stops its invalidations from reaching this drawable once it
            // has been replaced.
            previous.setCallback(null);
        }
        if (newDelegate != null) {
            newDelegate.setCallback(this);
            // These values must be copied here, because onBoundsChange, onStateChange and
            // onLevelChange only fire on a change. Without the copy, a child set later would keep
            // stale bounds, state and level.
            newDelegate.setBounds(getBounds());
            // Passing false for restart means a child's animation does not restart just because it
            // was swapped in.
            newDelegate.setVisible(isVisible(), false);
            newDelegate.setState(getState());
            newDelegate.setLevel(getLevel());
        }
        delegate = newDelegate;
        return previous;
    }

    /** The transform of the parents: identity when no callback is set. */
    public void getTransform(Matrix transform) {
        if (transformCallback != null) {
            transformCallback.getTransform(transform);
        } else {
            transform.reset();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegate != null) {
            delegate.draw(canvas);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (delegate != null) {
            delegate.setBounds(bounds);
        }
    }

    @Override
    public boolean onStateChange(int[] state) {
        // The result says whether the child's look changed, which tells the caller that a redraw
        // is needed.
        return delegate != null && delegate.setState(state);
    }

    @Override
    public boolean onLevelChange(int level) {
        return delegate != null && delegate.setLevel(level);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The base call records the visibility that isVisible returns, and
        // setCurrentWithoutInvalidate copies that to later children. The returned flag reflects
        // only this drawable's own change, not the child's.
        boolean changed = super.setVisible(visible, restart);
        if (delegate != null) {
            delegate.setVisible(visible, restart);
        }
        return changed;
    }

    @Override
    public boolean isStateful() {
        return delegate != null && delegate.isStateful();
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 means the drawable has no intrinsic size.
        return delegate == null ? -1 : delegate.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate == null ? -1 : delegate.getIntrinsicHeight();
    }

    @Override
    public int getOpacity() {
        return delegate == null ? android.graphics.PixelFormat.TRANSPARENT : delegate.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
        if (delegate != null) {
            delegate.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (delegate != null) {
            delegate.setColorFilter(colorFilter);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
