package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * A Fresco scale type whose transform is computed by computeMatrix from the horizontal and the
 * vertical scale factors of the target rectangle.
 */
public abstract class BaseScaleStrategy extends ScalingUtils.AbstractScaleType {
    public abstract void computeMatrix(Matrix outTransformation, Rect targetBitmapRegion, int imageWidth,
                                       int imageHeight, float dx, float dy, float scaleFactor, float maxScaleFactor);

    @Override
    public void getTransformImpl(Matrix outTransform, Rect parentRect, int childWidth, int childHeight,
                                 float focusX, float focusY, float scaleX, float scaleY) {
        computeMatrix(outTransform, parentRect, childWidth, childHeight, focusX, focusY, scaleX, scaleY);
    }
}
