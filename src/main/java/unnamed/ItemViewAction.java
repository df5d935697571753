package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;

/**
 * Contract of the played-game platform selection (PlayedGamePlatformSelectFragment), driven by
 * PlayedGameSelectPresenter.
 */
public interface ItemViewAction extends GameListView {

    void showPlatformList(GamePlatformInfoList gamePlatformInfoList);

    /** A TTwan plus platform was chosen: the screen explains how it is charged. */
    void showPlatformAlert(GamePlatformInfo info);

    /** The presenter's name for {@link #showPlatformList(GamePlatformInfoList)}. */
    default void onPlatformInfoList(GamePlatformInfoList gamePlatformInfoList) {
        showPlatformList(gamePlatformInfoList);
    }

    /** The presenter's name for {@link #showPlatformAlert(GamePlatformInfo)}. */
    default void handlePlusPlatform(GamePlatformInfo info) {
        showPlatformAlert(info);
    }
}
