package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Over-scroll bounce for a horizontal list: dragging past either end moves the whole list with the
 * finger at a third of the distance, and on release it springs back into place.
 * Attaching happens in the constructor (it takes over the list's touch listener).
 */
public final class HorizontalScrollDecorator implements View.OnTouchListener {
    /** Finger travel is divided by this while over-scrolling. */
    private static final float RESISTANCE = 3f;
    private static final long BOUNCE_BACK_MILLIS = 200L;

    public final RecyclerViewDecorAdapter adapter;
    private float lastX;
    private boolean dragging;
    private boolean overScrolling;

    public HorizontalScrollDecorator(RecyclerViewDecorAdapter adapter) {
        this.adapter = adapter;
        adapter.getView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.getView().setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragging = true;
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    // The list may not have seen the down event (e.g. a parent took it first).
                    lastX = event.getX();
                    dragging = true;
                    return false;
                }
                float dx = event.getX() - lastX;
                lastX = event.getX();
                float translation = v.getTranslationX();
                if (overScrolling) {
                    float next = translation + dx / RESISTANCE;
                    // Moving back past the resting place ends the over-scroll and hands the
                    // gesture back to the list.
                    if ((translation > 0 && next <= 0) || (translation < 0 && next >= 0)) {
                        v.setTranslationX(0f);
                        overScrolling = false;
                        return false;
                    }
                    v.setTranslationX(next);
                    return true;
                }
                if ((dx > 0 && adapter.isInAbsoluteStart()) || (dx < 0 && adapter.isInAbsoluteEnd())) {
                    overScrolling = true;
                    v.setTranslationX(translation + dx / RESISTANCE);
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                overScrolling = false;
                if (v.getTranslationX() != 0f) {
                    v.animate().translationX(0f).setDuration(BOUNCE_BACK_MILLIS).start();
                }
                // The list still gets the release, so it ends its own gesture.
                return false;
            default:
                return false;
        }
    }
}
