/*
 * Starts the animation of each final image the controller sets, whenever that image comes with a
 * non-null Animatable.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;

public final class AutoStartAnimationListener extends BaseControllerListener<Object> {
    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        if (animatable != null) {
            animatable.start();
        }

    }
}
