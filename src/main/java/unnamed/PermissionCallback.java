/*
 * Marker interface that adds no members to GameListView.
 */
package unnamed;

public interface PermissionCallback extends GameListView{

}
