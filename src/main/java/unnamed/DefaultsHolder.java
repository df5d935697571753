/*
 * Exposes DispatcherDefaults.dispatcher as a static TimedScheduler named scheduler.
 */
package unnamed;

public final class DefaultsHolder {
    public static final TimedScheduler scheduler = DispatcherDefaults.dispatcher;
}
