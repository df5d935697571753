package unnamed;

/**
 * Told by LongPressDetector of a press released within touch slop before the long-press timeout.
 */
public interface PressCallback {
    void onLongPress();
}
