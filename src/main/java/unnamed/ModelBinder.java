/*
 * Empty marker interface whose type parameter must be a GameListView.
 */
package unnamed;

public interface ModelBinder<V extends GameListView> {
}
