/*
 * Extends GameListView with one callback that reports whether the last page was reached, together
 * with a list tag.
 */
package unnamed;

public interface ResultCallback2 extends GameListView {

    void onResult(boolean isLastPage, String listTag);
}
