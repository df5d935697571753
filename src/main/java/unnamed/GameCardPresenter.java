/*
 * Presenter for game cards that binds each card's download state from the helper's downloadInfos
 * map, keyed by game bundle id. loadGameLabels only closes the loading state on the attached view,
 * and onUnbind does nothing.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;

import org.jetbrains.annotations.NotNull;

public final class GameCardPresenter extends GameDownloadPresenter4<PermissionCallback> implements Presenter {
    public final GameDownloadHelper downloadHelper;


    public GameCardPresenter(@NotNull RequestManager requestManager, @NotNull GameDownloadHelper gameDownloadHelper) {
        super(requestManager, gameDownloadHelper);
        downloadHelper = gameDownloadHelper;
    }

    public void onUnbind() {
    }

    /**
     * The list's refresh / load-more callback. The list comes whole with the page's arguments,
     * so there is nothing to fetch: it only ends the loading state.
     */
    public void loadGameLabels() {
        // Copied to a local so the null check and the call use the same reference. With no view
        // attached, nothing happens.
        PermissionCallback view = this.view;
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void bindGameInfo(@NotNull GameDownloadViewHolder gameCardHolder, @NotNull GameInfo gameInfo) {
        //下载状态绑定
        if (downloadHelper.downloadInfos.get(gameInfo.getGameBundleId()) != null) {
            // A card whose game has an entry in downloadInfos is bound with that entry. Otherwise
            // it is bound with null download info, using the other default-argument mask.
            ViewUtils.bindGameDownloadInfo$default(gameCardHolder, gameInfo,
                    downloadHelper.downloadInfos.get(gameInfo.getGameBundleId()), false, 4, null);
        } else {
            ViewUtils.bindGameDownloadInfo$default(gameCardHolder, gameInfo, null, false, 6, null);
        }
    }
}
