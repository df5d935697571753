/*
 * A LinearLayout whose rounding is delegated to a RoundDelegate made from this view and its
 * attributes. Every layout either sets the delegate's radius to half the height in circle mode or
 * tells it to apply its background. Square mode forces an equal width and height during measuring.
 */
package com.fenrelor.wzgame.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.RoundDelegate;

/**
 * 可圆弧化LinearLayout
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        super(context, null);
        delegate = new RoundDelegate(this, context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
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
            // Half the height rounded down, for example 48 gives 24 and 47 gives 23.
            delegate.setRadius(getHeight()/2);
        } else {
            delegate.applyBackground();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The check uses the size from the last layout, so a view not yet laid out measures
        // normally. Afterwards, 90 by 60 is measured as exactly 90 by 90.
        if(delegate.square && getWidth()>0 && getHeight()>0) {
            int size = Math.max(getWidth(), getHeight());
            int sizeSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(sizeSpec, sizeSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
