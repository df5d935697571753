/*
 * Fresco scale type that fills the target rectangle: the image is scaled uniformly by whichever
 * factor is larger, the other axis is centred, and the offset is rounded to whole pixels.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

public class CenterCrop extends BaseScaleStrategy {

    public final static ScalingUtils.ScaleType INSTANCE = new CenterCrop();

    @Override
    public void computeMatrix(Matrix outTransformation, Rect targetBitmapRegion, int imageWidth,
                              int imageHeight, float dx, float dy, float scaleFactor, float maxScaleFactor) {
        final float finalScaleFactor;
        final float dstX;
        final float dstY;

        // Scale by the larger factor and center the overflowing axis
        if (maxScaleFactor > scaleFactor) {
            // Example: region left 10, top 20, 100 wide, image 100 wide, scaleFactor 1,
            // maxScaleFactor 2 gives scale 2 and dstX = 10 + (100 - 200) * 0.5 = -40. Equal
            // factors take the else branch.
            finalScaleFactor = maxScaleFactor;
            dstX = targetBitmapRegion.left + (targetBitmapRegion.width() - imageWidth * maxScaleFactor) * 0.5f;
            dstY = targetBitmapRegion.top;
        } else {
            finalScaleFactor = scaleFactor;
            dstX = (targetBitmapRegion.left);
            dstY = targetBitmapRegion.top + (targetBitmapRegion.height() - imageHeight * scaleFactor) * 0.5f;
        }

        outTransformation.setScale(finalScaleFactor, finalScaleFactor);
        // Adding 0.5 before the int cast rounds non-negative offsets to the nearest pixel.
        // Negative ones truncate toward zero, so -40 becomes (int) -39.5 = -39.
        outTransformation.postTranslate((int) (dstX + 0.5f), (int) (dstY  + 0.5f));
    }

    @Override
    public String toString() {
        return "center_crop";
    }
}
