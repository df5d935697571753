package unnamed;

/**
 * Game list view that can also be told to release what it holds.
 */
public interface Stoppable extends GameListView {
    public void release();
}
