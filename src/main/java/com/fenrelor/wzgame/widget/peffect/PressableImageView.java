/*
 * An AppCompatImageView whose press behaviour is handed to a PressableViewHelper. Each constructor
 * builds the helper from this view and its XML attributes, or from null attributes when the view
 * is created in code. Callers reach the helper through the public field or getDelegate.
 */
package com.fenrelor.wzgame.widget.peffect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.PressableViewHelper;

public class PressableImageView extends AppCompatImageView {

    public PressableImageView(Context context) {
        super(context);
        delegate = new PressableViewHelper(context, this, null);
    }

    public PressableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new PressableViewHelper(context, this, attrs);

    }

    public PressableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
