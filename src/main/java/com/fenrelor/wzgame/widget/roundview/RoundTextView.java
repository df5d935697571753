/*
 * A TextView that relies on a RoundDelegate, built from this view and its attributes, for its
 * rounded look. After each layout, it sets the delegate's radius to half the height in circle mode
 * or asks it to apply its background. In square mode, it measures both sides at the larger of the
 * two.
 */
package com.fenrelor.wzgame.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenrelor.game.R;

import unnamed.RoundDelegate;

/**
 * 可圆弧化TextView
 */
public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        // Chains with defStyleAttr 0. The theme's textViewStyle default, which the two-argument
        // AppCompatTextView constructor would apply, is therefore not used.
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        delegate = new RoundDelegate(this, context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        array.getResourceId(0, 0);
        array.recycle();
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
            // A height of 30 gives a radius of 15, so the short ends become full semicircles.
            delegate.setRadius(getHeight()/2);
        } else {
            delegate.applyBackground();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Depends on the size from the prior layout, so the first pass measures normally. Later
        // passes turn, for example, 120 by 40 into exactly 120 by 120.
        if(delegate.square && getWidth()>0 && getHeight()>0) {
            int size = Math.max(getWidth(), getHeight());
            int sizeSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(sizeSpec, sizeSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
