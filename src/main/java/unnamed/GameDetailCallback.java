/*
 * Game list view that also receives the loaded details of one game.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GameDetailInfo;

public interface GameDetailCallback extends GameListView {

  void onDetailLoaded(GameDetailInfo gameDetailInfo);
}
