package unnamed;

/**
 * Raised when a screen's lifecycle step finds the screen in the wrong state (for example a
 * presenter detached from a view that was never attached). The screens' onDestroy catches and
 * prints it, so it is unchecked.
 */
public class LifecycleException extends RuntimeException {
    public LifecycleException(String message) {
        super(message);
    }
}
