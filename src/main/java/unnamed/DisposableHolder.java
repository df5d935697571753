package unnamed;

import com.fenrelor.wzgame.client.model.GameDetailInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;

/**
 * Contract of the game detail screen, driven by the game detail presenter (GameDownloadPresenter).
 */
public interface DisposableHolder extends GameListView {

    void showDetail(GameDetailInfo gameDetailInfo);

    /** Platforms offered for downloading the game. */
    void showPlatforms(GamePlatformInfoList platformInfoList);

    /** Platforms shown as icons in the detail header. */
    void showIconPlatforms(GamePlatformInfoList platformInfoList);

    void showNoNetwork();
}
