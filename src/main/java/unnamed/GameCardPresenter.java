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

    @Override
    public void bindGameInfo(@NotNull GameDownloadViewHolder gameCardHolder, @NotNull GameInfo gameInfo) {
        //下载状态绑定
        if (downloadHelper.downloadInfos.get(gameInfo.getGameBundleId()) != null) {
            ViewUtils.bindGameDownloadInfo$default(gameCardHolder, gameInfo,
                    downloadHelper.downloadInfos.get(gameInfo.getGameBundleId()), false, 4, null);
        } else {
            ViewUtils.bindGameDownloadInfo$default(gameCardHolder, gameInfo, null, false, 6, null);
        }
    }
}
