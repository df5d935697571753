package unnamed;

/**
 * Contract of a screen bound through ItemView; it needs only the base screen calls.
 */
public interface BoundModel extends GameListView {
}
