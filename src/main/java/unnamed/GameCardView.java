package unnamed;

import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameInfoList;

import java.util.List;

/**
 * Contract of the game search screen (GameSearchFragment), driven by GameCardPresenter2.
 * The screen implements it under its own method names; the presenter's names are defaults
 * that forward to them.
 */
public interface GameCardView extends GameListView {

    /** Promoted games shown before anything is searched. */
    void showSearchRecommend(GameInfoList gameSearchRecomm);

    void onSearchResult(List<GameInfo> gameInfoList);

    void showProgress(String msg);

    void hideProgress();

    default void showGames(GameInfoList gameInfoList) {
        showSearchRecommend(gameInfoList);
    }

    default void showSearchResults(List<GameInfo> gameInfoList) {
        onSearchResult(gameInfoList);
    }

    @Override
    default void showLoading(String text) {
        showProgress(text);
    }

    @Override
    default void hideLoading() {
        hideProgress();
    }
}
