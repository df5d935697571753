/*
 * Callback contract for filling a game download view holder with one game's info.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;

public interface ViewHolderBinder {

    void bindGameInfo(GameDownloadViewHolder vh,GameInfo info);
}
