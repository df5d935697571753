/*
 * Declares nothing of its own, so any implementer is simply a GameListView.
 */
package unnamed;

public interface BaseMarker extends GameListView {

}
