package unnamed;

import com.fenrelor.wzgame.client.model.GameInfo;

import java.util.List;

/**
 * Game list view that also receives the loaded games.
 */
public interface GameListCallback extends GameListView {
    void onGamesLoaded(List<GameInfo> list);
}
