/*
 * A RelativeLayout that hands its rounding to a RoundDelegate created from this view and its
 * attributes. After each layout, circle mode sets the delegate's radius to half the height and
 * otherwise the delegate applies its background. Square mode remeasures with both sides set to the
 * larger one.
 */
package com.fenrelor.wzgame.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.RoundDelegate;

/**
 * 可圆弧化RelativeLayout
 */
public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context) {
        super(context, null);
        delegate = new RoundDelegate(this, context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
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
            // Integer half of the height; a height of 41 gives a radius of 20.
            delegate.setRadius(getHeight()/2);
        } else {
            delegate.applyBackground();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures once with the incoming specs. When square mode is on and the view has a size
        // from an earlier layout, it measures again with an exact spec of the larger side, and
        // that second result is the one kept; for example, 100 by 70 becomes 100 by 100.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(delegate.square && getWidth()>0 && getHeight()>0) {
            int size = Math.max(getWidth(), getHeight());
            int sizeSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(sizeSpec, sizeSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
