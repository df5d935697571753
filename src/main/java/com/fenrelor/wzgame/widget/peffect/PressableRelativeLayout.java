/*
 * A RelativeLayout paired with a PressableViewHelper that each constructor creates from this view
 * and its attributes (null when built in code). Callers that need to adjust the press effect reach
 * the helper through the public field or getDelegate.
 */
package com.fenrelor.wzgame.widget.peffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.PressableViewHelper;

public class PressableRelativeLayout extends RelativeLayout {
    public PressableRelativeLayout(Context context) {
        super(context);
        delegate = new PressableViewHelper(context, this, null);

    }

    public PressableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new PressableViewHelper(context, this, attrs);

    }

    public PressableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
