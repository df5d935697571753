package unnamed;

/**
 * The lifecycle steps of an activity, from CREATE to DESTROY; the activity counterpart of
 * {@link LifecycleEvent}. ordinal() follows this order.
 */
public enum ActivityLifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
