/*
 * Callback for changes to the set of game packages: one added, one removed, or a full refresh.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GamePkgInfo;

public interface PkgActionCallback extends BaseMarker {

    void onPkgRemoved(GamePkgInfo pkgInfo);

    void onPkgAdded(GamePkgInfo pkgInfo);

    void onRefresh();
}
