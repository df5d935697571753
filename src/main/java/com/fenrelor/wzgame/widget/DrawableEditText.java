package com.fenrelor.wzgame.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Edit text whose right-hand drawable can be set by resource id and reports taps on it.
 */
public class DrawableEditText extends AppCompatEditText {

    /** Told when the right-hand drawable is tapped. */
    public interface OnRightDrawableClickListener {
        void onDrawableClick(DrawableEditText editText);
    }

    /** The same callback under its general name. */
    public interface OnDrawableClickListener extends OnRightDrawableClickListener {
    }

    public OnRightDrawableClickListener rightDrawableClickListener;

    public DrawableEditText(Context context) {
        super(context);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRightDrawableClickListener(OnRightDrawableClickListener listener) {
        rightDrawableClickListener = listener;
    }

    /** Replaces the right-hand drawable; 0 removes it. The other sides are kept. */
    public void setDrawableRight(int resId) {
        Drawable right = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], right, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && rightDrawableClickListener != null
                && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width() - getCompoundDrawablePadding()) {
            rightDrawableClickListener.onDrawableClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
