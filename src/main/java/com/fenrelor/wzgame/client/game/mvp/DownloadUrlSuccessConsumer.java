/*
 * Starts a game download once its URL arrives. It builds a DownloadInfo from the captured
 * ServiceInfo and the new URL, then hands it to the presenter's download helper. It binds the info
 * to the view holder only when the holder tracks no download or already tracks the same game.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.game.adapter.GameServerViewHolder;
import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.DownloadUrlInfo;
import com.fenrelor.wzgame.client.model.ServiceInfo;

import io.reactivex.functions.Consumer;

import unnamed.DownloadInfo;
import unnamed.NewGameServerPresenter;

public final class DownloadUrlSuccessConsumer<T> implements Consumer<DownloadUrlInfo> {
    public final NewGameServerPresenter this$0;
    public final ServiceInfo $serviceInfo;
    public final GameServerViewHolder $viewHolder;

    public DownloadUrlSuccessConsumer(NewGameServerPresenter newGameServerPresenter, ServiceInfo serviceInfo, GameServerViewHolder gameServerViewHolder) {
        this.this$0 = newGameServerPresenter;
        this.$serviceInfo = serviceInfo;
        this.$viewHolder = gameServerViewHolder;
    }

    @Override
    public final void accept(DownloadUrlInfo downloadUrlInfo) {
        GameDownloadHelper downloadHelper = this.this$0.downloadHelper;
        int gameId = this.$serviceInfo.getGameId();
        String gameName = this.$serviceInfo.getGameName();
        // Only the URL comes from the response. The id, name, icon and bundle id come from the
        // captured ServiceInfo, and the third argument is an empty string.
        String gameDownloadUrl = downloadUrlInfo.getGameDownloadUrl();
        // 224 marks the three null arguments as left to their defaults
        DownloadInfo downloadInfo = GameDownloadHelper.createDownloadInfoWithDefaults$default(downloadHelper, gameId, gameName, "",
                this.$serviceInfo.getIconUrl(), gameDownloadUrl, null, null, null, this.$serviceInfo.getGameBundleId(), 224);
        DownloadInfo currentInfo = this.$viewHolder.getDownloadInfo();
        this.this$0.downloadHelper.download(downloadInfo, true, true);
        // Bind the new download only if the holder shows none or the same one
        if (currentInfo == null || currentInfo.gameId == downloadInfo.gameId) {
            // Example: a holder showing game 7 that receives info for game 9 keeps game 7. The
            // download of game 9 still runs, because download is called before this check.
            this.$viewHolder.setDownloadInfo(downloadInfo);
        }
    }
}
