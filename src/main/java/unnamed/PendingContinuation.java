package unnamed;

/**
 * A suspended caller waiting to be resumed with a value (the continuation a TimedScheduler resumes).
 */
public interface PendingContinuation<T> {
    void resume(T value);
}
