/*
 * List-view callback that receives the loaded game platforms.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

import java.util.List;

public interface GamePlatformListCallback extends GameListView {
    void onPlatformsLoaded(List<GamePlatformInfo> list);
}
