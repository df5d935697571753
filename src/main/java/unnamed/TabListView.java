package unnamed;

import com.fenrelor.wzgame.client.model.TabInfo;

import java.util.List;

/**
 * Contract of the Game tab (GameFragment), driven by GamePresenter: the label tabs, the search
 * box hint and the user avatar.
 */
public interface TabListView extends GameListView {

    void showTabs(List<TabInfo> tabInfoList);

    /** Puts the recommended game name into the search box as its hint. */
    void showToast2(String recommSearchGameName);

    void showResult(boolean isLogin, String avatarUrl);
}
