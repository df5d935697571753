package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.game.R;

/**
 * Gives a view of the roundview package a rounded background: fill colour, pressed fill colour,
 * corner radius and stroke, plus a pressed text colour for text views. Read from the RoundTextView
 * attributes; a plain colour background set in the layout becomes the fill colour.
 */
public class RoundDelegate {

    public final View view;
    public final Context context;
    public int backgroundColor;
    public int backgroundPressColor;
    public int radius;
    public int strokeWidth;
    public int strokeColor;
    /** Text colour while pressed, 0 for none. */
    public int textColor;
    /** The radius follows half the height (set by the view on each layout). */
    public boolean circle;
    /** Width and height are made equal (the larger one). */
    public boolean square;
    /** Whether this delegate draws the background; false keeps the view's own drawable. */
    public boolean hasBackground;

    public RoundDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        // indices follow the attribute names' order: rv_backgroundColor, rv_backgroundPressColor,
        // rv_cornerRadius, rv_isRadiusHalfHeight, rv_isWidthHeightEqual, rv_strokeColor,
        // rv_strokeWidth, rv_textPressColor
        hasBackground = a.hasValue(0);
        backgroundColor = a.getColor(0, 0);
        backgroundPressColor = a.getColor(1, 0);
        radius = a.getDimensionPixelSize(2, 0);
        circle = a.getBoolean(3, false);
        square = a.getBoolean(4, false);
        strokeColor = a.getColor(5, 0);
        strokeWidth = a.getDimensionPixelSize(6, 0);
        textColor = a.getColor(7, 0);
        a.recycle();
        Drawable background = view.getBackground();
        if (!hasBackground && background instanceof ColorDrawable) {
            hasBackground = true;
            backgroundColor = ((ColorDrawable) background).getColor();
        }
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        hasBackground = true;
        applyBackground();
    }

    public void setBackgroundPressColor(int color) {
        backgroundPressColor = color;
        hasBackground = true;
        applyBackground();
    }

    public void setStroke(int width, int color) {
        strokeWidth = width;
        strokeColor = color;
        hasBackground = true;
        applyBackground();
    }

    /** Radius in pixels. */
    public void setRadius(int radius) {
        this.radius = radius;
        applyBackground();
    }

    /** Radius in pixels; a rounded background is drawn from now on. */
    public void setCornerRadius(int radius) {
        hasBackground = true;
        setRadius(radius);
    }

    public void refresh() {
        applyBackground();
    }

    public GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /**
     * Sets the rounded background (with a pressed state when a pressed colour is given) and the
     * pressed text colour.
     */
    public void applyBackground() {
        if (hasBackground) {
            if (backgroundPressColor != 0) {
                StateListDrawable states = new StateListDrawable();
                states.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
                states.addState(new int[]{}, shape(backgroundColor));
                view.setBackground(states);
            } else {
                view.setBackground(shape(backgroundColor));
            }
        }
        if (textColor != 0 && view instanceof TextView) {
            TextView textView = (TextView) view;
            int normal = textView.getTextColors().getDefaultColor();
            textView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{textColor, normal}));
        }
    }
}
