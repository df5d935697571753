/*
 * Loads the user's played games and passes their platform info to the attached view. The list is
 * cut down to games whose bundle id is a key of the download helper's installedPackages map. The
 * request runs only when logged in. The loading indicator is hidden in doFinally, and error
 * messages go to the view. subscribeRefresh reruns the load on each GameDownloadEvent from the
 * bus. Both subscriptions are registered through addDisposable.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.PlayedGameInfo;
import com.fenrelor.wzgame.client.model.PlayedGameInfoList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class PlayedGamePresenter extends BasePresenter<GamePlatformListCallback>
        implements PlayedGameActions {
    public final RequestManager requestManager;

    public final AuthManager authManager;

    public final GameDownloadHelper gameDownloadHelper;

    public PlayedGamePresenter(RequestManager requestManager, AuthManager authManager, GameDownloadHelper gameDownloadHelper) {
        this.requestManager = requestManager;
        this.authManager = authManager;
        this.gameDownloadHelper = gameDownloadHelper;
    }

    public void loadPlayedGames() {
        // Nothing happens when logged out: no request is made, and hideLoading is not called here
        // either.
        if (authManager.isLoggedIn()) {
            Disposable d = bindLifecycle(ViewUtils.applySchedulers(((ApiService) requestManager).api.getPlayedGames()))
                    .doFinally(new Action() {
                        @Override
                        public final void run() {
                            // The view may be gone by the time the request ends, so every callback
                            // checks it for null.
                            GamePlatformListCallback it = PlayedGamePresenter.this.view;
                            if (it != null) {
                                it.hideLoading();
                            }
                        }
                    })
                    .subscribe(new Consumer<PlayedGameInfoList>() {
                        @Override
                        public final void accept(PlayedGameInfoList it) {
                            GamePlatformListCallback callback = PlayedGamePresenter.this.view;
                            if (callback != null) {
                                // Keep only the played games whose bundle is known to the download helper
                                ArrayList<PlayedGameInfo> installed = new ArrayList<>();
                                for (PlayedGameInfo playedGameInfo : it.getPlayedInfo()) {
                                    boolean known;
                                    // An official game is checked by its official bundle id. An
                                    // official game with no official info, or a third-party game
                                    // with no third-party info, is dropped. So an official entry
                                    // with bundle id present in installedPackages is kept, and a
                                    // third-party entry whose info is null is not.
                                    if (playedGameInfo.isOffical() && playedGameInfo.getOfficialGamePlatformInfo() != null) {
                                        known = gameDownloadHelper.installedPackages.containsKey(playedGameInfo.getOfficialGamePlatformInfo().getGameBundleId());
                                    } else if (playedGameInfo.isOffical() || playedGameInfo.getThirdpartGamePlatformInfo() == null) {
                                        known = false;
                                    } else {
                                        known = gameDownloadHelper.installedPackages.containsKey(playedGameInfo.getThirdpartGamePlatformInfo().getBundleId());
                                    }
                                    if (known) {
                                        installed.add(playedGameInfo);
                                    }
                                }
                                // The filter above lets a game through only when its platform info
                                // is non-null, so this list never holds null entries.
                                ArrayList<GamePlatformInfo> platforms = new ArrayList<>(ViewUtils.sizeOrDefault(installed, 10));
                                for (PlayedGameInfo playedGameInfo : installed) {
                                    GamePlatformInfo platformInfo;
                                    if (playedGameInfo.isOffical()) {
                                        // Official platform info has its flag set to true on the
                                        // shared object itself before it is added, so the change
                                        // also shows in the original response data.
                                        playedGameInfo.getOfficialGamePlatformInfo().setTTwanPlusPlatform(true);
                                        platformInfo = playedGameInfo.getOfficialGamePlatformInfo();
                                    } else {
                                        platformInfo = playedGameInfo.getThirdpartGamePlatformInfo();
                                    }
                                    platforms.add(platformInfo);
                                }
                                // An empty list is still passed on when no played game matches.
                                callback.onPlatformsLoaded(platforms);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            // Errors with no localized message are only printed, and the view is
                            // not told.
                            it.printStackTrace();
                            String msg = it.getLocalizedMessage();
                            if (msg != null) {
                                GamePlatformListCallback callback = PlayedGamePresenter.this.view;
                                if (callback != null) {
                                    callback.showError(msg);
                                }
                            }
                        }
                    });
            addDisposable(d);
        }
    }

    public void subscribeRefresh() {
        // Each GameDownloadEvent reruns loadPlayedGames, and with it the login check. In RxJava an
        // error ends this stream, and after RefreshErrorIgnorer drops it no more refreshes happen.
        Disposable d = RxBus.Companion.getDefault().toFlowable(GameDownloadEvent.class)
                .subscribe(new Consumer<GameDownloadEvent>() {
                    @Override
                    public final void accept(GameDownloadEvent event) {
                        PlayedGamePresenter.this.loadPlayedGames();
                    }
                }, RefreshErrorIgnorer.INSTANCE);
        addDisposable(d);
    }
}
