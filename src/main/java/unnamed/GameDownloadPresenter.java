/*
 * Starts game downloads for a chosen platform through GameDownloadHelper. Platforms where
 * isTTwanPlusPlatform is true first ask the request manager, cast to ApiService, for a download
 * url. The reply is combined with detailInfo when it is set, or with the platform info otherwise,
 * and the request's Disposable is kept through addDisposable. Other platforms go to the helper
 * directly, built from their own fields. Failures are shown on the view when they carry a message.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.DownloadUrlInfo;
import com.fenrelor.wzgame.client.model.GameDetailInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class GameDownloadPresenter extends BasePresenter<DisposableHolder> implements GameDownloadEventsListener {

    public final RequestManager requestManager;
    public final GameDownloadHelper downloadHelper;

    public GameDownloadPresenter(RequestManager requestManager, GameDownloadHelper downloadHelper) {
        super();
        // These are Kotlin-style null checks: checkNotNullParameter throws a NullPointerException
        // naming the parameter, so the throw after it is never reached.
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (downloadHelper == null) {
            Intrinsics.checkNotNullParameter(null, "downloadHelper");
            throw null;
        }
        this.requestManager = requestManager;
        this.downloadHelper = downloadHelper;
    }

    @Override
    public void download(GamePlatformInfo info) {
        if (info == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }
        if (info.isTTwanPlusPlatform()) {
            // The download url has to be requested first for this platform
            Disposable disposable = bindRequest(((ApiService) this.requestManager).requestGameDownloadUrl(String.valueOf(info.getGameId())))
                    .subscribe(new Consumer<DownloadUrlInfo>() {
                        @Override
                        public final void accept(DownloadUrlInfo urlInfo) {
                            // detailInfo is read when the reply arrives, not when download was
                            // called, so setting it in between changes which source fills the
                            // record.
                            GameDetailInfo detail = detailInfo;
                            DownloadInfo downloadInfo;
                            if (detail != null) {
                                // Both sources pass an empty third argument; only the url comes
                                // from the reply.
                                downloadInfo = GameDownloadHelper.createDownloadInfoWithDefaults$default(downloadHelper, detail.getGameInfo().getGameId(),
                                        detail.getGameInfo().getGameName(), "", detail.getGameInfo().getIconUrl(),
                                        urlInfo.getGameDownloadUrl(), null, null, null,
                                        detail.getGameInfo().getGameBundleId(), 224);
                            } else {
                                downloadInfo = GameDownloadHelper.createDownloadInfoWithDefaults$default(downloadHelper, info.getGameId(), info.getGameName(), "",
                                        info.getIconUrl(), urlInfo.getGameDownloadUrl(), null, null, null, info.getGameBundleId(), 224);
                            }

                            downloadHelper.download(downloadInfo, true, true).subscribe();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            // Errors that have no localized message, or that arrive with no view
                            // attached, are only printed.
                            throwable.printStackTrace();
                            Intrinsics.checkNotNullExpressionValue(throwable, "it");
                            String message = throwable.getLocalizedMessage();
                            if (message != null) {
                                GameListView view = GameDownloadPresenter.this.view;
                                if (view != null) {
                                    view.showError(message);
                                    return;
                                }
                            }

                        }
                    });
            // Fails with a NullPointerException if subscribe returned null.
            Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.requestGa\u2026ror(it1) }\n            })");
            addDisposable(disposable);
        } else {
            // Here the record uses the platform's md5, platform icon url, channel id and
            // getGamePlatform value, where the url branch uses an empty string and the game icon.
            downloadHelper.download(GameDownloadHelper.createDownloadInfoWithDefaults$default(downloadHelper, info.getGameId(), info.getGameName(), info.getThirdPartPkgMd5(), info.getPlatformIconUrl(),
                    info.getGameDownloadUrl(), String.valueOf(info.getChannelId()), info.getGamePlatform(), null, info.getBundleId(), 128), true, true);
        }
    }

    /**
     * Optional game detail; when non-null, it supplies the id, name, icon and bundle id for
     * url-based downloads.
     */
    public GameDetailInfo detailInfo;

}
