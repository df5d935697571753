/*
 * A FrameLayout whose rounding is handled by a RoundDelegate built from this view and its
 * attributes. After each layout, it sets the delegate's radius to half the height in circle mode
 * or asks the delegate to apply its background otherwise. In square mode, it measures as a square.
 */
package com.fenrelor.wzgame.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.RoundDelegate;

/**
 * 可圆弧化FrameLayout
 */
public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context) {
        super(context, null);
        delegate = new RoundDelegate(this, context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundDelegate(this, context, attrs);
    }

    public RoundDelegate delegate;

    /**
     * 获取代理类
     */
    public RoundDelegate getDelegate() {
        return delegate;
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(delegate.circle) {
            // Integer division: a height of 45 gives a radius of 22.
            delegate.setRadius(getHeight()/2);
        } else {
            delegate.applyBackground();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Relies on the size from the previous layout, so the first pass measures normally. For
        // example, 80 wide by 120 high later becomes exactly 120 by 120.
        if(delegate.square && getWidth()>0 && getHeight()>0) {
            int size = Math.max(getWidth(), getHeight());
            int sizeSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(sizeSpec, sizeSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
