/*
 * An AppCompatTextView paired with a PressableViewHelper that every constructor creates from this
 * view and its attributes (null when built from code). The first two constructors pass 0 as
 * defStyleAttr. As a result, the theme's textViewStyle default, which the two-argument superclass
 * constructor would apply, is not used.
 */
package com.fenrelor.wzgame.widget.peffect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.PressableViewHelper;

public class PressableTextView extends AppCompatTextView {

    public PressableTextView(Context context) {
        super(context, null, 0);
        delegate = new PressableViewHelper(context, this, null);
    }

    public PressableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        delegate = new PressableViewHelper(context, this, attrs);
    }

    public PressableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new PressableViewHelper(context, this, attrs);
    }

    public PressableViewHelper delegate;

    /**
     * 获取代理类
     */
    public PressableViewHelper getDelegate(){
        return delegate;
    }
}
