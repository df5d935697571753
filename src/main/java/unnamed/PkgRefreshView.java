/*
 * A list view contract that adds a single parameterless refresh callback.
 */
package unnamed;

public interface PkgRefreshView extends GameListView {
    void refresh();
}
