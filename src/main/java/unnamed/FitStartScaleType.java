/*
 * Fresco scale type that scales the child evenly by the smaller of the two axis scales, so the
 * whole child fits inside the bounds, and pins it to the bounds' top-left corner.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

public class FitStartScaleType extends ScalingUtils.AbstractScaleType {
    public static final ScalingUtils.ScaleType INSTANCE = new FitStartScaleType();

    @Override
    public void getTransformImpl(Matrix matrix, Rect bounds, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        // For example, bounds of 100x50 and a child of 200x200 give scales of 0.5 and 0.25. The
        // smaller value, 0.25, keeps the whole image visible.
        float min = Math.min(scaleX, scaleY);
        float left = (float) bounds.left;
        float top = (float) bounds.top;
        matrix.setScale(min, min);
        // Adding 0.5 and truncating rounds the offset to a whole pixel for non-negative
        // coordinates.
        matrix.postTranslate((int) (left + 0.5f), (int) (top + 0.5f));
    }

    @Override
    public String toString() {
        return "fit_start";
    }
}
