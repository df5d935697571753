package unnamed;

import com.fenrelor.wzgame.client.model.GameInfo;

import java.util.List;

/**
 * Contract of the screens GameLabelPresenter fills: a label's game list (GameLabelListFragment),
 * the BT list (GameBTListFragment) and the H5 list (GameH5ListFragment).
 * The presenter asks {@link #getLabelId()} and hands the result to {@link #showGameLabels(List)}.
 * Each screen implements these under its own names (getLabelName/showGames, getBizType/onDataLoaded,
 * getPageTitle/onH5GamesLoaded), so those names are declared here too, and the presenter's two
 * methods go to whichever of them the screen implements.
 */
public interface GameLabelView extends GameListView {

    default String getLabelName() {
        return null;
    }

    default String getBizType() {
        return null;
    }

    default String getPageTitle() {
        return null;
    }

    default void showGames(List<GameInfo> games) {
    }

    default void onDataLoaded(List<GameInfo> list) {
    }

    default void onH5GamesLoaded(List<GameInfo> list) {
    }

    default void showProgress(String msg) {
    }

    default void hideProgress() {
    }

    /** The label whose games are requested; null means nothing is requested. */
    default String getLabelId() {
        String labelId = getLabelName();
        if (labelId == null) {
            labelId = getBizType();
        }
        if (labelId == null) {
            labelId = getPageTitle();
        }
        return labelId;
    }

    default void showGameLabels(List<GameInfo> games) {
        showGames(games);
        onDataLoaded(games);
        onH5GamesLoaded(games);
    }
}
