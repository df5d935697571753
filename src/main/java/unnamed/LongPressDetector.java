/*
 * Tracks one touch from down to up and calls onLongPress on the listener when the finger stays
 * within the touch slop on both axes and lifts within the long-press timeout. The listener is cast
 * to PressCallback just before that call, so a listener of any other type throws there.
 * onTouchEvent returns true for every action, so every event is consumed.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class LongPressDetector {
    public final float touchSlop;
    public boolean pressed;
    public boolean tapPending;
    public float downX;
    public float downY;
    public long downTime;

    public LongPressDetector(Context context) {
        // The slop is the system value scaled for display density, in pixels.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        reset();
    }

    /**
     * reset also drops the listener, so calling it after setListener needs another setListener.
     */
    public void reset() {
        listener = null;
        pressed = false;
        tapPending = false;
    }

    public void setListener(LongPressListener listener) {
        this.listener = listener;
    }

    public LongPressListener listener;

    public interface LongPressListener {
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                tapPending = true;
                downTime = event.getEventTime();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = event.getX();
                float newY = event.getY();
                // These are absolute per-axis distances, not squared ones; moving past the slop on
                // either axis cancels the pending tap for the rest of the gesture.
                float squaredDisX = Math.abs(newX - downX);
                float squaredDisY = Math.abs(newY - downY);
                if (squaredDisX > LongPressDetector.this.touchSlop || squaredDisY > LongPressDetector.this.touchSlop) {
                    tapPending = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;

                float newEventX = event.getX();
                float newEventY = event.getY();
                float squaredDisEventX = Math.abs(newEventX - downX);
                float squaredDisEventY = Math.abs(newEventY - downY);
                if (squaredDisEventX > LongPressDetector.this.touchSlop || squaredDisEventY > LongPressDetector.this.touchSlop) {
                    tapPending = false;
                }

                long eventDuration = event.getEventTime() - downTime;
                // With slop 8 and timeout 500 ms, lifting 3 px away after 200 ms fires the
                // callback, while lifting after 600 ms or 10 px away does not.
                if (tapPending && eventDuration <= ViewConfiguration.getLongPressTimeout()) {
                    if (listener != null) {
                        ((PressCallback)
                                listener).onLongPress();
                    }
                }
                // Cleared after every up, so a later up with no new down cannot fire.
                tapPending = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                tapPending = false;
                break;
        }
        return true;
    }

}
