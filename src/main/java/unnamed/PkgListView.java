/*
 * A list view contract that adds one callback, which receives game package records to display.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GamePkgInfo;

import java.util.List;

public interface PkgListView extends GameListView {
    void showPackages(List<GamePkgInfo> data);
}
