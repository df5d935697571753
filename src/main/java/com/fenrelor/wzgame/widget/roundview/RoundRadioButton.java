/*
 * A RadioButton that shares its rounding logic with the other round views through a RoundDelegate
 * created in the constructors that call super. After layout, it gives the delegate a radius of
 * half the height in circle mode or asks it to apply its background. In square mode, measuring
 * uses the larger side for both dimensions.
 */
package com.fenrelor.wzgame.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import unnamed.RoundDelegate;

/**
 * 可圆弧化RadioButton
 */
public class RoundRadioButton extends AppCompatRadioButton {

    /**
     * Passing AppCompat's radio button style attribute as defStyleAttr (the one AppCompatRadioButton
     * itself uses) applies the theme's default style. The two-argument constructor chains with it.
     */
    public RoundRadioButton(Context context) {
        super(context, null, androidx.appcompat.R.attr.radioButtonStyle);
        // This constructor calls super directly instead of chaining, so it creates its own
        // delegate with null attributes.
        delegate = new RoundDelegate(this, context, null);
    }

    public RoundRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.radioButtonStyle);
    }

    public RoundRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        delegate = new RoundDelegate(this, context, attrs);
    }

    /**
     * Final and assigned in both constructors that call super, so it is set once construction
     * finishes.
     */
    public final RoundDelegate delegate;

    /**
     * 获取代理类
     */
    public RoundDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout, so the circle follows height changes; a height of 36 gives a
        // radius of 18.
        if(delegate.circle) {
            delegate.setRadius(getHeight()/2);
        } else {
            delegate.applyBackground();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Because the previous layout size is used, the first measure is normal; later, 50 by 30
        // becomes an exact 50 by 50.
        if(delegate.square && getWidth() > 0 && getHeight() > 0) {
            int size = Math.max(getWidth(), getHeight());
            int sizeSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(sizeSpec, sizeSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
