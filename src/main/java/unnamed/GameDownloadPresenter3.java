/*
 * A download presenter for game rows. bindDownloadState picks exactly one of three callbacks
 * (open, downloading or normal) for a platform row. It decides by looking up the row's bundle key
 * in the helper's installed-package and download-info maps. subscribeEvents listens on the default
 * RxBus for GameDownloadEvent and asks the current view to retry. Errors from that subscription
 * are only printed by ErrorPrinter, and the subscription is handed to addDisposable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class GameDownloadPresenter3 extends GameDownloadPresenter4<RetryView> implements GameDownloadContract {
    public final GameDownloadHelper gameDownloadHelper;

    public GameDownloadPresenter3(RequestManager requestManager, GameDownloadHelper gameDownloadHelper) {
        // Both arguments reach the superclass constructor before the null checks below run.
        super(requestManager, gameDownloadHelper);
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (gameDownloadHelper == null) {
            Intrinsics.checkNotNullParameter(null, "gameDownloadHelper");
            throw null;
        }
        // Kept here because bindDownloadState reads the helper's installedPackages and
        // downloadInfos maps directly.
        this.gameDownloadHelper = gameDownloadHelper;
    }

    /**
     * Only checks that both arguments are non-null; nothing is bound.
     */
    @Override
    public void bindGameInfo(GameDownloadViewHolder gameCardHolder, GameInfo gameInfo) {
        if (gameCardHolder == null) {
            Intrinsics.checkNotNullParameter(null, "gameCardHolder");
            throw null;
        }
        if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        }
    }

    /**
     * Every argument must be non-null. The result is one callback call, with precedence installed
     * > downloading > normal.
     */
    public void bindDownloadState(ViewHolder holder, GamePlatformInfo info, Function2<? super ViewHolder, ? super String, Unit> bindOpen, Function2<? super ViewHolder, ? super DownloadInfo, Unit> bindDownloading, Function2<? super GamePlatformInfo, ? super ViewHolder, Unit> bindNormal) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        if (info == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }
        if (bindOpen == null) {
            Intrinsics.checkNotNullParameter(null, "bindOpen");
            throw null;
        }
        if (bindDownloading == null) {
            Intrinsics.checkNotNullParameter(null, "bindDownloading");
            throw null;
        }
        if (bindNormal == null) {
            Intrinsics.checkNotNullParameter(null, "bindNormal");
            throw null;
        }
        boolean isTTwanPlusPlatform = info.isTTwanPlusPlatform();
        // TT platforms are keyed by game bundle id and all others by bundle id. The same key is
        // used for both map lookups, so the two stay consistent.
        boolean containsKey = isTTwanPlusPlatform ? this.gameDownloadHelper.installedPackages.containsKey(info.getGameBundleId()) : this.gameDownloadHelper.installedPackages.containsKey(info.getBundleId());
        DownloadInfo downloadInfo;
        if (isTTwanPlusPlatform) {
            downloadInfo = this.gameDownloadHelper.downloadInfos.get(info.getGameBundleId());
        } else {
            downloadInfo = this.gameDownloadHelper.downloadInfos.get(info.getBundleId());
        }
        // Installed wins even when a download entry also exists. Example: a key present in both
        // maps leads to bindOpen only, with that same key as the string.
        if (containsKey) {
            bindOpen.invoke(holder, isTTwanPlusPlatform ? info.getGameBundleId() : info.getBundleId());
            return;
        }
        // With no download entry, bindNormal is called; note its argument order is (info, holder),
        // unlike the other two callbacks.
        if (downloadInfo == null) {
            bindNormal.invoke(info, holder);
        } else {
            bindDownloading.invoke(holder, downloadInfo);
        }
    }

    /**
     * Each call creates a new subscription, so calling this twice makes every event trigger
     * onRetry twice.
     */
    public void subscribeEvents() {
        Disposable subscribe = RxBus.Companion.getDefault().toFlowable(GameDownloadEvent.class).subscribe(new Consumer<GameDownloadEvent>() {
            @Override
            public final void accept(GameDownloadEvent event) {
                // The view is read when the event arrives; if it is null at that moment, the event
                // is ignored.
                RetryView view = GameDownloadPresenter3.this.view;
                if (view != null) {
                    view.onRetry();
                }
            }
        }, ErrorPrinter.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscribe, "RxBus.default.toFlowable\u2026ntStackTrace()\n        })");
        // The subscription's lifetime is left to addDisposable in the superclass.
        addDisposable(subscribe);
    }
}
