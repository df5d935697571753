package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Keeps the content view's height equal to the visible window area on devices with a navigation
 * bar, so content is not hidden behind the bar when it shows or hides. It listens to every global
 * layout pass of the view it is given.
 */
public class GlobalLayoutOwner {
    public final View contentView;
    public int previousHeight;

    public GlobalLayoutOwner(View contentView) {
        this.contentView = contentView;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
    }

    public void onLayoutChanged() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int height = visible.bottom;
        if (height != previousHeight && contentView.getLayoutParams() != null) {
            contentView.getLayoutParams().height = height;
            contentView.requestLayout();
            previousHeight = height;
        }
    }
}
