/*
 * GridView that grows to the full height of its rows and, when a divider colour resource is set,
 * draws divider lines over its children. dispatchDraw lets the grid draw first and works out the
 * column count from the first child's width. It then draws a bottom line, a right line or both for
 * each visible child, by where that child sits in the grid.
 */
package com.fenrelor.core.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
    /**
     * A colour resource id passed to Resources.getColor, not a colour value; 0 turns the dividers
     * off.
     */
    public int dividerColor;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 覆写dispatchDraw 绘制分割线
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dividerColor == 0) {
            return;
        }
        View allview = getChildAt(0);
        if (allview == null) {
            return;
        }

        // Assumes equal-width children: a 1080-pixel grid with 360-pixel children gives 3 columns.
        int numOfRow = getWidth() / allview.getWidth();//获取每行列数
        int numOfAll = getChildCount();//获取总数

        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(getContext().getResources().getColor(dividerColor));

        // x counts visible children, so the rows are those on screen. With 3 columns and 8
        // children, x 2 and 5 get only a bottom line. x 6 and 7 come after 8 minus 8 mod 3, which
        // is 6, and get only a right line. The rest get both.
        for (int x = 0; x < numOfAll; x++) {
            View localView = getChildAt(x);
            if ((x + 1) % numOfRow == 0) {// 每行最后一列只画横线
                canvas.drawLine(localView.getLeft(), localView.getBottom(), localView.getRight(), localView.getBottom(), mPaint);
            } else if ((x + 1) > (numOfAll - (numOfAll % numOfRow))) {// 最后一行只画竖线
                canvas.drawLine(localView.getRight(), localView.getTop(), localView.getRight(), localView.getBottom(), mPaint);
            } else { //其他情况画横竖线
                canvas.drawLine(localView.getRight(), localView.getTop(), localView.getRight(), localView.getBottom(), mPaint);
                canvas.drawLine(localView.getLeft(), localView.getBottom(), localView.getRight(), localView.getBottom(), mPaint);
            }
        }


    }


    /**
     * 覆写onMeasure 去除滚动条
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can hold. AT_MOST with that size makes the grid measure every row, so it does
        // not scroll on its own inside a scrolling parent.
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
    }


    /**
     * Takes a colour resource id, which is read on the next draw.
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }
}
