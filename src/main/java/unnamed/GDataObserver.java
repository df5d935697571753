package unnamed;

/**
 * The game detail intro tab (GDetailInnerFragment) under the name the screen uses; it is the
 * {@link GameDetailCallback} contract the detail events are delivered to.
 */
public interface GDataObserver extends GameDetailCallback {
}
