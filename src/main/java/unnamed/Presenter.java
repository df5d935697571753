package unnamed;

/**
 * Presenter contract of a screen with contract V; it adds nothing to ModelBinder.
 *
 * @param <V> the screen's contract
 */
public interface Presenter<V extends GameListView> extends ModelBinder<V> {
}
