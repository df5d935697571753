/*
 * A LinearLayout that hands its press behaviour to a PressableViewHelper. Every constructor builds
 * the helper with this view and its XML attributes, passing null attributes when the view is
 * created from code. The helper is exposed both as a public field and through getDelegate.
 */
package com.fenrelor.wzgame.widget.peffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.PressableViewHelper;

public class PressableLinearLayout extends LinearLayout {

    public PressableLinearLayout(Context context) {
        super(context);
        delegate = new PressableViewHelper(context, this, null);
    }

    public PressableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new PressableViewHelper(context, this, attrs);

    }

    public PressableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
