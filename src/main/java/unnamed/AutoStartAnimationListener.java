package unnamed;

import android.graphics.drawable.Animatable;

public final class AutoStartAnimationListener extends ImageListener<Object> {
    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // Playback starts as soon as the final image is set, if animatable.
        if (animatable != null) {
            animatable.start();
        }

    }
}
