/*
 * Base presenter for game-list screens that turns a download click into a running download.
 * bindDownloadButton asks the request manager for a game's download URL, builds DownloadInfo
 * through the download helper, starts the download and attaches it to the card's progress holder,
 * sending failures to the view as an error message. startDownload starts a download through the
 * same helper and also launches its mission in the helper's download repository. Both paths share
 * the request manager and helper, which the constructor requires to be non-null.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.DownloadUrlInfo;
import com.fenrelor.wzgame.client.model.GameInfo;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public abstract class GameDownloadPresenter4<T extends GameListView> extends BasePresenter<T> implements ViewHolderBinder {
    public final RequestManager requestManager;
    public final GameDownloadHelper gameDownloadHelper;
    /** Log tag: the concrete presenter's class name. */
    public final String tag = getClass().getSimpleName();

    public GameDownloadPresenter4(RequestManager requestManager, GameDownloadHelper downloadHelper) {
        super();
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        } else if (downloadHelper == null) {
            Intrinsics.checkNotNullParameter(null, "gameDownloadHelper");
            throw null;
        } else {
            this.requestManager = requestManager;
            this.gameDownloadHelper = downloadHelper;
        }
    }

    /**
     * 请求游戏的下载地址并开始下载，出错时向界面显示错误信息
     */
    public void bindDownloadButton(ProgressHolder progressHolder, GameInfo gameInfo) {
        if (progressHolder == null) {
            Intrinsics.checkNotNullParameter(null, "gameCardHolder");
            throw null;
        } else if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        } else {
            String gameId = String.valueOf(gameInfo.getGameId());
            Disposable disposable = ((RequestManagerImpl) this.requestManager)
                    .requestGameDownloadUrl(gameId)
                    .subscribe((new Consumer<DownloadUrlInfo>() {
                        @Override
                        public final void accept(DownloadUrlInfo downloadUrlInfo) {
                            Intrinsics.checkNotNullExpressionValue(downloadUrlInfo, "it");
                            DownloadInfo hr = GameDownloadPresenter4.this.gameDownloadHelper.createDownloadInfo(gameInfo, downloadUrlInfo);

                            // The holder's current info is read before the new download starts, so
                            // the check below compares against what the card showed when the URL
                            // arrived.
                            DownloadInfo hr1 = progressHolder.getDownloadInfo();
                            GameDownloadPresenter4.this.gameDownloadHelper.download(hr, true, true);
                            // Bind only if the holder had no download yet or still shows the same
                            // game id; a holder now showing another game keeps its own progress.
                            if (hr1 == null || hr1.gameId == hr.gameId)
                                progressHolder.bindDownloadInfo(hr);
                        }
                    }), new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            Intrinsics.checkNotNullExpressionValue(throwable, "it");
                            // Errors without a localized message are dropped, and nothing is shown
                            // while no view is attached.
                            String msg = throwable.getLocalizedMessage();
                            if (msg != null) {
                                GameListView view = GameDownloadPresenter4.this.view;
                                if (view != null)
                                    view.showError(msg);
                            }
                        }
                    });
            Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.requestGa…owError(msg) }\n        })");
            // The subscription is registered with the base presenter through addDisposable rather
            // than held here.
            addDisposable(disposable);
        }
    }

    public Flowable<DownloadStatus> startDownload(DownloadInfo downloadInfo, boolean start, boolean force) {
        if (downloadInfo == null) {
            Intrinsics.checkNotNullParameter(null, "downloadInfo");
            throw null;
        } else {
            GameDownloadHelper helper = this.gameDownloadHelper;
            // The returned Flowable comes from the helper's download call; the startMission
            // subscription below runs on its own, with no result or error handler.
            Flowable<DownloadStatus> flowable = helper.download(downloadInfo, start, force);
            ((DownloadRepository) helper.downloadManager).startMission(downloadInfo).subscribe();
            return flowable;
        }
    }
}
