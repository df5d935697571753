package unnamed;

/**
 * A press callback: LongPressDetector tells it of a long press; a ResourceTracker cancels the
 * pending ones when it is cleaned up.
 */
public interface PressCallback {
    void onLongPress();

    void cancel();
}
