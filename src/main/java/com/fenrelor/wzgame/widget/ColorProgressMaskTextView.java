package com.fenrelor.wzgame.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text over a progress bar: the part of the text lying over the filled share of the width
 * (progress of 100) is drawn in the mask colour, the rest in the normal text colour.
 */
public class ColorProgressMaskTextView extends AppCompatTextView {

    public int progress;
    public int patinColor = Color.WHITE;
    public boolean drawingMask;

    public ColorProgressMaskTextView(Context context) {
        super(context);
    }

    public ColorProgressMaskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorProgressMaskTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0 to 100; values outside are clamped. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Colour of the text over the filled part. */
    public void setPatinColor(int color) {
        patinColor = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int filled = getWidth() * progress / 100;
        if (filled <= 0 || drawingMask) return;
        ColorStateList normal = getTextColors();
        drawingMask = true;
        canvas.save();
        canvas.clipRect(0, 0, filled, getHeight());
        // the colour is swapped only for this pass; setTextColor would request a new layout
        getPaint().setColor(patinColor);
        int top = getExtendedPaddingTop();
        int space = getHeight() - top - getExtendedPaddingBottom() - getLayout().getHeight();
        if ((getGravity() & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.CENTER_VERTICAL) {
            top += space / 2;
        } else if ((getGravity() & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.BOTTOM) {
            top += space;
        }
        canvas.translate(getCompoundPaddingLeft(), top);
        getLayout().draw(canvas);
        canvas.restore();
        getPaint().setColor(normal.getColorForState(getDrawableState(), normal.getDefaultColor()));
        drawingMask = false;
    }
}
