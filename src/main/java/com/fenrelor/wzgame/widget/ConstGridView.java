package com.fenrelor.wzgame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is always as tall as all its rows, so it does not scroll by itself and can sit in
 * a ScrollView.
 */
public class ConstGridView extends GridView {

    public ConstGridView(Context context) {
        super(context);
    }

    public ConstGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fullHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeight);
    }
}
