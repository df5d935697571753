/*
 * Global layout listener that forwards each layout pass of the view tree to its owner's
 * onLayoutChanged.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GlobalLayoutOwner owner;

    public LayoutChangeListener(GlobalLayoutOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        this.owner.onLayoutChanged();
    }
}
