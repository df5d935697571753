package unnamed;

/**
 * A job state that is not final yet (kotlinx-coroutines' Incomplete under its shrunk name).
 */
public interface NotCompleted {
}
