/*
 * On a long press, runs the default handling, then calls the owner's long-click listener with the
 * owner's view, if a listener is set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class LongPressListener extends GestureDetector.SimpleOnGestureListener {

  public final LongClickHost owner;

  public LongPressListener(LongClickHost owner) {
    this.owner = owner;
  }

  @Override
  public void onLongPress(MotionEvent e) {
    super.onLongPress(e);
    if (this.owner.longClickListener != null) {
      this.owner.longClickListener.onLongClick(this.owner.getView());
    }
  }
}
