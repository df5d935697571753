package unnamed;

import android.view.View;

/** Holds the view whose animation AnimationClearRunnable stops. */
public class ViewAnimationHolder {
    public final View view;

    public ViewAnimationHolder(View view) {
        this.view = view;
    }
}
