/*
 * Success handler for a download-URL request: it builds a DownloadInfo from the selected
 * GamePlatformInfo plus the returned URL, then starts that download through the presenter's
 * GameDownloadHelper.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.DownloadUrlInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;

import io.reactivex.functions.Consumer;

public final class DownloadUrlConsumer<T> implements Consumer<DownloadUrlInfo> {
    public final PlayedGameSelectPresenter presenter;
    public final GamePlatformInfo info;

    @Override
    public final void accept(DownloadUrlInfo it) {
        // The game id, name, icon and bundle id come from info, and only the download URL comes
        // from the response; the empty string, nulls and 224 are passed unchanged.
        DownloadInfo downloadInfo = GameDownloadHelper.createDownloadInfoWithDefaults$default(PlayedGameSelectPresenter.getGameDownloadHelper(presenter), info.getGameId(), info.getGameName(), "", info.getIconUrl(), it.getGameDownloadUrl(), null, null, null, info.getGameBundleId(), 224);
        PlayedGameSelectPresenter.getGameDownloadHelper(presenter).download(downloadInfo, true, true).subscribe();
    }

    public DownloadUrlConsumer(PlayedGameSelectPresenter presenter, GamePlatformInfo info) {
        this.presenter = presenter;
        this.info = info;
    }
}
