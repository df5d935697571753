package unnamed;

/**
 * Bus event: whatever loading the home screen shows is to be hidden.
 */
public final class HideLoadingEvent {
}
