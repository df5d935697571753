package unnamed;

/**
 * Marks a fragment that tracks whether it is visible to the user (through setUserVisibleHint)
 * and counts its page only while visible.
 */
public interface VisibilityAware {
}
