/*
 * Adds a drawn clear button to an edit text. init builds the icon and registers a
 * ClearableTextWatcher, and updateClearIcon decides whether that icon occupies the right compound
 * drawable slot. Focus changes and setDelBtnEnable re-run that decision, and a touch-up over the
 * icon area empties the text. addTextChangedListener keeps the first outside watcher in a field
 * instead of registering it on the view, and removeTextChangedListener clears that field.
 */
package com.fenrelor.wzgame.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.ClearableTextWatcher;

/**
 * Edit text with a clear button at its right end, shown while it has focus and text; a tap on the
 * button empties the field.
 */
public class ClearableEditText extends AppCompatEditText {

    /**
     * Built in init with square bounds. It is inserted into or removed from the right slot rather
     * than rebuilt.
     */
    public Drawable clearIcon;
    /** The first watcher added from outside; it runs behind {@link ClearableTextWatcher}. */
    public TextWatcher textWatcher;
    public boolean delBtnEnable = true;
    /**
     * False while the superclass constructor runs, so until init sets it, updateClearIcon returns
     * early and addTextChangedListener hands watchers straight to the superclass.
     */
    public boolean ready;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // 18dp converted to pixels and truncated: density 2.75 gives 49.5, so 49 px.
        int size = (int) (getResources().getDisplayMetrics().density * 18);
        clearIcon = new ClearIconDrawable();
        clearIcon.setBounds(0, 0, size, size);
        ready = true;
        // Registered through super, so it bypasses the override and goes straight onto the view.
        super.addTextChangedListener(new ClearableTextWatcher(this));
        // Sets the initial icon state; a new view is usually unfocused, so this leaves the right
        // slot empty.
        updateClearIcon(this);
    }

    public static TextWatcher getTextWatcher(ClearableEditText editText) {
        return editText.textWatcher;
    }

    /** Shows the clear button only with focus, some text and the button enabled. */
    public static void updateClearIcon(ClearableEditText editText) {
        // Guards against calls made before init, when clearIcon does not exist yet.
        if (!editText.ready) return;
        boolean show = editText.delBtnEnable && editText.isFocused() && editText.isEnabled()
                && editText.getText() != null && editText.getText().length() > 0;
        Drawable[] drawables = editText.getCompoundDrawables();
        // Only the right slot changes. setCompoundDrawables uses each drawable's own bounds, which
        // is why init sets the icon's bounds.
        editText.setCompoundDrawables(drawables[0], drawables[1], show ? editText.clearIcon : null, drawables[3]);
    }

    public void setDelBtnEnable(boolean enable) {
        delBtnEnable = enable;
        updateClearIcon(this);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Only the first outside watcher after init goes into the field, so TextView does not call
        // it directly. Later watchers, and any ClearableTextWatcher, are registered normally.
        if (ready && textWatcher == null && !(watcher instanceof ClearableTextWatcher)) {
            textWatcher = watcher;
        } else {
            super.addTextChangedListener(watcher);
        }
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        // The held watcher is dropped from the field only; a null argument, or any other watcher,
        // goes to the superclass.
        if (watcher != null && watcher == textWatcher) {
            textWatcher = null;
        } else {
            super.removeTextChangedListener(watcher);
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Runs after super, so isFocused already reflects the new focus when the icon state is
        // computed.
        updateClearIcon(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Example: width 300, right padding 20 and icon 49 give start 231; with drawable
            // padding 8, an up event at x of 223 or more clears the text.
            int start = getWidth() - getPaddingRight() - right.getBounds().width();
            if (event.getX() >= start - getCompoundDrawablePadding()) {
                setText("");
                // Returning without calling super keeps the up event away from TextView's own
                // handling. Down and move events still reach it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** A grey disc with a white cross. */
    public static class ClearIconDrawable extends Drawable {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Radius is half the shorter side: a 49 px square gives 24.5, a stroke of 4.9 and
            // cross arms reaching 9.8 px from the centre.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FFC7C7C7"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 5);
            paint.setStrokeCap(Paint.Cap.ROUND);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the corners outside the disc are left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
