/*
 * SimpleDraweeView subclass with constructors only; the shorter ones chain to the three-argument
 * one with null attributes and style 0.
 */
package com.fenrelor.wzgame.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public final class RpDraweeView extends SimpleDraweeView {
    public RpDraweeView(Context context) {
        this(context, null);
    }

    public RpDraweeView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public RpDraweeView(Context context, AttributeSet attr, int delayInTouchMode) {
        super(context, attr, delayInTouchMode);
    }

}
