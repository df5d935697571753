/*
 * EditText for use inside a scrolling parent: while it can scroll its own text it asks the parent
 * not to intercept touches, and once its scroll reaches the top or bottom it lets the parent
 * intercept again and turns the rest of the gesture into cancels for itself. The edge flag resets
 * at each new press.
 */
package com.fenrelor.wzgame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 可在滚动父容器中滚动的EditText，滚动到边缘时把触摸事件交还给父容器
 */
public class NestEditText extends AppCompatEditText {

    /**
     * Bottom scroll offset: text height plus padding minus measured height; e.g. 500 px of text
     * with 20 px of padding in a 200 px view gives 320.
     */
    public int scrollLimit;
    public boolean atScrollEdge = false;

    public NestEditText(Context context) {
        super(context);
    }

    public NestEditText(Context context, AttributeSet attrs) {
        // Passes the appcompat editTextStyle attribute so the default EditText styling applies.
        super(context, attrs, R.attr.editTextStyle);
    }

    public NestEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A new press clears the edge flag so the field can scroll again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            atScrollEdge = false;
        }
        if (atScrollEdge) {
            // Every later event of this gesture reaches super as a cancel.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int h = getLayout().getHeight();

        int textHeight = h + getTotalPaddingTop() + getTotalPaddingBottom();

        scrollLimit = textHeight - getMeasuredHeight();

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Offset 0 (top) or the computed bottom counts as an edge.
        if (t == scrollLimit || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atScrollEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b = super.onTouchEvent(event);
        // The parent is kept from intercepting until an edge is reached.
        if (!atScrollEdge) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return b;
    }
}
