package unnamed;

import com.fenrelor.wzgame.client.model.GameInfo;

import java.util.List;

/**
 * Game list view that also receives the loaded games.
 */
public interface GameListCallback extends GameListView {
    void onGamesLoaded(List<GameInfo> list);

    /** The screen's name for showing the loading state; the presenters call {@link #showLoading(String)}. */
    default void showProgress(String msg) {
    }

    @Override
    default void showLoading(String text) {
        showProgress(text);
    }
}
