/*
 * Gives a view a pressed look from styled attributes. A mode and a pressed alpha are read first.
 * When a drawable resource is also given, the view's background becomes a state list whose pressed
 * state is a tinted or faded copy of that drawable. Without that resource, only the mode and alpha
 * fields are set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.fenrelor.game.R;

public class PressableViewHelper {

    public View view;

    public Context context;

    /**
     * Read from attribute index 3 with default 0; it also chooses the default pressed alpha.
     */
    public int mode;

    /**
     * Fraction from 0 to 1, defaulting to 0.2 in mode 0 and to 0.7 in any other mode.
     */
    public float pressedAlpha;

    public PressableViewHelper(Context context, View view, AttributeSet attrs) {
        this.context = context;
        this.view = view;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PressableView);
        mode = array.getInteger(3, 0);
        if (mode == 0) {
            pressedAlpha = array.getFraction(0, 1, 1, 0.2f);
        } else {
            pressedAlpha = array.getFraction(0, 1, 1, 0.7f);
        }
        int pressedResId = array.getResourceId(2, 0);
        // Recycled before the drawables are built, since every needed attribute has been read by
        // this point.
        array.recycle();

        // A zero resource id means no drawable was given, so the background is left unchanged.
        if (pressedResId == 0) {
            return;
        }

        float alpha = pressedAlpha;
        StateListDrawable sld = new StateListDrawable();
        int[] intArr = new int[]{android.R.attr.state_pressed};

        Drawable pressedDrawable = this.context.getResources().getDrawable(pressedResId);
        // mutate gives this copy its own state, so the alpha or colour filter below does not reach
        // other drawables loaded from the same resource. The default state loads a separate,
        // unmodified copy.
        pressedDrawable.mutate();

        // Mode 0 tints over the drawable, mode 1 lowers its alpha, any other mode tints behind it
        switch (mode) {
            case 1:
                pressedDrawable.setAlpha(toAlphaByte(alpha));
                break;
            case 0:
                int tintColor = Color.BLACK;
                // Example: alpha 0.2 becomes 51, so the filter colour is black with alpha 51 of
                // 255.
                pressedDrawable.setColorFilter(applyAlpha(tintColor, toAlphaByte(alpha)), PorterDuff.Mode.SRC_ATOP);
                break;
            default:
                tintColor = Color.BLACK;
                pressedDrawable.setColorFilter(applyAlpha(tintColor, toAlphaByte(alpha)), PorterDuff.Mode.DST_ATOP);
                break;
        }
        // The pressed entry must come before the empty state set, which matches every state,
        // because the first matching entry wins.
        sld.addState(intArr, pressedDrawable);
        sld.addState(new int[]{}, this.context.getResources().getDrawable(pressedResId));

        this.view.setBackgroundDrawable(sld);
    }

    /**
     * Keeps the colour's red, green and blue and replaces its alpha with the given value.
     */
    public final int applyAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Truncates: 0.7 gives (int) 178.5 = 178 and 1.0 gives 255.
     */
    public final int toAlphaByte(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        return (int) (alpha * 255);
    }

}
