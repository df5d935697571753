/*
 * Presenter for the game feature tab: it loads the feature home data through the request manager
 * and binds each game card to its download and install state. loadFeatures sends a success to
 * GameFeatureHomeDataConsumer, which caches it under cacheKey, and an error to
 * GameFeatureErrorConsumer. bindGameInfo reads the download helper's maps of installed packages
 * and download infos.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class GameFeaturePresenter extends GameDownloadPresenter4<HomeFeatureListener> implements ModelBinder {
    /**
     * Fixed key that the success consumer uses to cache the loaded features.
     */
    public final String cacheKey;
    public final GameDownloadHelper gameDownloadHelper;
    public final RequestManager requestManager;

    public GameFeaturePresenter(RequestManager requestManager, GameDownloadHelper gameDownloadHelper) {
        super(requestManager, gameDownloadHelper);
        // Both arguments are required: after the superclass has received them, a null one is
        // rejected with an exception naming it, before any field is set.
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        } else if (gameDownloadHelper != null) {
            this.requestManager = requestManager;
            this.gameDownloadHelper = gameDownloadHelper;
        } else {
            Intrinsics.checkNotNullParameter(null, "gameDownloadHelper");
            throw null;
        }
        this.cacheKey = "game_feature_tab_cache";
    }

    @Override
    public void bindGameInfo(GameDownloadViewHolder gameDownloadViewHolder, GameInfo gameInfo) {
        if (gameDownloadViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "gameCardHolder");
            throw null;
        } else if (gameInfo != null) {
            // Installed state and download info are both looked up by the game's bundle id. A game
            // with no download entry gets the default card with its installed flag.
            boolean containsKey = this.gameDownloadHelper.installedPackages.containsKey(gameInfo.getGameBundleId());
            if (this.gameDownloadHelper.downloadInfos.get(gameInfo.getGameBundleId()) != null) {
                gameDownloadViewHolder.bindGameInfo(gameInfo, this.gameDownloadHelper.downloadInfos.get(gameInfo.getGameBundleId()), containsKey);
            } else {
                ViewUtils.setGameInfoDefault(gameDownloadViewHolder, gameInfo, null, containsKey, 2, null);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        }
    }

    public void loadFeatures() {
        HomeFeatureListener homeFeatureListener = this.view;
        // Does nothing while no view is attached, so no request is made then.
        if (homeFeatureListener != null) {
            ViewUtils.showLoadingDefault(homeFeatureListener, null, 1, null);
            Disposable subscribe = bindToLifecycle(ViewUtils.applyObservableSchedulers(((ApiService) this.requestManager).api.getGameFeatureHome()))
                    .subscribe(new GameFeatureHomeDataConsumer(homeFeatureListener, this), new GameFeatureErrorConsumer(homeFeatureListener));
            Intrinsics.checkNotNullExpressionValue(subscribe, "requestManager.getGameFe\u2026ssage)\n                })");
            // Registered with addDisposable, on top of the lifecycle binding applied above.
            addDisposable(subscribe);
        }
    }
}
