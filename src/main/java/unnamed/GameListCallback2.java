/*
 * Listener that extends PlatformSelectView and receives a game info list and a platform info list
 * separately.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GameInfoList;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;

public interface GameListCallback2 extends PlatformSelectView {
    void onGameInfoList(GameInfoList gameInfoList);

    void onPlatformInfoList(GamePlatformInfoList gamePlatformInfoList);
}
