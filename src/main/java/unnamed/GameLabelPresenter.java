/*
 * Presents a screen of games for one label. loadGameLabels reads the label id from the attached
 * view and shows loading. It then requests that label's game lists through requestCacheFirst,
 * bound to the lifecycle. Success hides loading and shows the lists; failure hides loading and
 * shows the error message. bindGameInfo fills a game card from the download helper's
 * installedPackages and downloadInfos maps, both keyed by the game's bundle id.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameLabelGameInfoLists;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class GameLabelPresenter extends GameDownloadPresenter4<GameLabelView> implements Presenter {
    public final RequestManager requestManager3;
    public final GameDownloadHelper gameDownloadHelper3;

    /**
     * Both dependencies go to the superclass before the null checks run, and are also kept in this
     * class's own fields.
     */
    public GameLabelPresenter(RequestManager requestManager3, GameDownloadHelper gameDownloadHelper3) {
        super(requestManager3, gameDownloadHelper3);
        if (requestManager3 == null) {
            Intrinsics.checkParameterIsNotNull(null, "requestManager");
            throw null;
        }
        if (gameDownloadHelper3 == null) {
            Intrinsics.checkParameterIsNotNull(null, "gameDownloadHelper");
            throw null;
        }
        this.requestManager3 = requestManager3;
        this.gameDownloadHelper3 = gameDownloadHelper3;
    }

    @Override
    public void bindGameInfo(GameDownloadViewHolder gameCardHolder, GameInfo gameInfo) {
        if (gameCardHolder == null) {
            Intrinsics.checkParameterIsNotNull(null, "gameCardHolder");
            throw null;
        }
        if (gameInfo != null) {
            // Only the presence of the bundle id as a key counts as installed; the mapped value is
            // not read.
            boolean isInstalled = gameDownloadHelper3.installedPackages.containsKey(gameInfo.getGameBundleId());
            // A game with a download record is bound with that record. Otherwise it goes through
            // the defaults helper with null download info.
            if (gameDownloadHelper3.downloadInfos.get(gameInfo.getGameBundleId()) != null) {
                gameCardHolder.bindGameInfo(gameInfo, gameDownloadHelper3.downloadInfos.get(gameInfo.getGameBundleId()), isInstalled);
            } else {
                ViewUtils.bindGameInfoWithDefaults(gameCardHolder, gameInfo, null, isInstalled, 2, null);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(null, "gameInfo");
            throw null;
        }
    }

    public void loadGameLabels() {
        // Every access re-reads view and null-checks it, so each step copes with no view being
        // attached, including inside the callbacks.
        GameLabelView loadingView = view;
        String labelId = loadingView != null ? loadingView.getLabelId() : null;

        // With no view or no label id, nothing is requested and no loading indicator appears.
        if (labelId != null) {
            GameLabelView loadingView2 = view;
            if (loadingView2 != null) {
                CoroutinesKt.showLoading$default(loadingView2, null, 1, null);
            }

            // requestManager3 is cast to ApiService, so it must be one at runtime or a
            // ClassCastException is thrown; the stream is wrapped by bindLifecycle before
            // subscribing.
            Disposable disposable = bindLifecycle(CoroutinesKt.requestCacheFirst(((ApiService) requestManager3).api.getGameLabelList(labelId)))
                .subscribe(new Consumer<GameLabelGameInfoLists>() {
                                                                     @Override
                                                                     public final void accept(GameLabelGameInfoLists gameLabelGameInfoLists) {
                                                                         // Loading is hidden first on both paths, so the
                                                                         // indicator ends up off whether the request succeeds
                                                                         // or fails.
                                                                         GameLabelView loadingView3 = view;
                                                                         if (loadingView3 != null) {
                                                                             loadingView3.hideLoading();
                                                                         }
                                                                         GameLabelView labelView = view;
                                                                         if (labelView != null) {
                                                                             // Only the inner list from the response object is
                                                                             // handed to the view.
                                                                             labelView.showGameLabels(gameLabelGameInfoLists.getGamelabelGameInfoLists());
                                                                         }
                                                                     }
                                                                 },
                                                                 new Consumer<Throwable>() {
                                                                     @Override
                                                                     public final void accept(Throwable th) {
                                                                         GameLabelView loadingView3 = view;
                                                                         if (loadingView3 != null) {
                                                                             loadingView3.hideLoading();
                                                                         }
                                                                         Intrinsics.checkExpressionValueIsNotNull(th, "it");
                                                                         String localizedMessage = th.getLocalizedMessage();
                                                                         // An error without a localized message only hides
                                                                         // loading; no error text is shown.
                                                                         if (localizedMessage != null) {
                                                                             GameLabelView loadingView4 = view;
                                                                             if (loadingView4 != null) {
                                                                                 loadingView4.showError(localizedMessage);
                                                                             }
                                                                         }
                                                                     }
                                                                 });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "requestManager.requestCa…ror(msg) }\n            })");
            // The subscription handle is kept through addDisposable instead of being dropped.
            addDisposable(disposable);
        }
    }
}
