package unnamed;

import com.fenrelor.wzgame.client.model.GInformationFullInfo;

/**
 * Contract of a game's news tab (GInformationFragment).
 */
public interface GInformationView extends GameListView {

    /** null when the game has no news. */
    void showInformation(GInformationFullInfo informationFullInfo);
}
