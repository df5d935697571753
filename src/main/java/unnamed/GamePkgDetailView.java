package unnamed;

import com.fenrelor.wzgame.client.model.GamePkgInfo;

/**
 * Contract of a gift package's detail page (GamePkgDetailFragment), driven by GamePkgDetailPresenter.
 */
public interface GamePkgDetailView extends GameListView {

    /** A package was claimed: shows its redeem code. */
    void onPkgAdded(GamePkgInfo gamePkgInfo);

    /** Shows the package's details and its claim state. */
    void onPkgRemoved(GamePkgInfo info);

    void onRefresh();
}
