package unnamed;

/**
 * A continuation state that is not final yet (kotlinx-coroutines' NotCompleted, not Incomplete).
 */
public interface NotCompleted {
}
