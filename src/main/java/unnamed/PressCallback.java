package unnamed;

/**
 * A press callback: LongPressDetector tells it of a press released within touch slop before the
 * long-press timeout; a ResourceTracker cancels the pending ones when it is cleaned up.
 */
public interface PressCallback {
    void onLongPress();

    void cancel();
}
