/*
 * Declares one operation taking a time in milliseconds and a continuation that expects the unit
 * value.
 */
package unnamed;

public interface TimedScheduler {
    void scheduleAt(long timeMillis, PendingContinuation<? super KotlinUnit> continuation);
}
