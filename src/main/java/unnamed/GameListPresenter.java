/*
 * Presenter for a paged list of new games. loadPage asks the API for one page, ties the
 * subscription to the lifecycle and tracks it with addDisposable, then gives the view the GameInfo
 * inside each NewGameInfo. bindGameInfo draws a holder's download state from the helper's
 * downloadInfos map, keyed by game bundle id.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.NewGameInfo;
import com.fenrelor.wzgame.client.model.NewGameInfoList;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GameListPresenter extends GameDownloadPresenter4<GameListCallback> implements GameListContract {
    public final RequestManager requestManager;
    public final GameDownloadHelper gameDownloadHelper;
    public GameListPresenter(RequestManager requestManager, GameDownloadHelper gameDownloadHelper) {
        super(requestManager, gameDownloadHelper);
        // Null arguments fail Kotlin's parameter checks and throw before anything is stored.
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (gameDownloadHelper == null) {
            Intrinsics.checkNotNullParameter(null, "gameDownloadHelper");
            throw null;
        }
        this.requestManager = requestManager;
        this.gameDownloadHelper = gameDownloadHelper;
    }
    @Override
    public void bindGameInfo(GameDownloadViewHolder gameDownloadViewHolder, GameInfo gameInfo) {
        if (gameDownloadViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "gameCardHolder");
            throw null;
        }
        if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        }
        // A game with an entry in downloadInfos is bound with that entry. One without an entry is
        // bound with null.
        if (this.gameDownloadHelper.downloadInfos.get(gameInfo.getGameBundleId()) != null) {
            ViewUtils.bindDownloadState(gameDownloadViewHolder, gameInfo, this.gameDownloadHelper.downloadInfos.get(gameInfo.getGameBundleId()), false, 4, null);
        } else {
            ViewUtils.bindDownloadState(gameDownloadViewHolder, gameInfo, null, false, 6, null);
        }
    }

    /**
     * The page number is sent as text; page 3 becomes "3".
     */
    public void loadPage(int i) {
        Disposable subscribe = bindLifecycle(ViewUtils.scheduled(((ApiService) this.requestManager).api.getNewGames(String.valueOf(i)))).subscribe(new Consumer<NewGameInfoList>() {
            @Override
            public final void accept(NewGameInfoList newGameInfoList) {
                // If no view is attached when the response arrives, the loaded page is dropped.
                GameListCallback gameListCallback = GameListPresenter.this.view;
                if (gameListCallback != null) {
                    Iterable<NewGameInfo> gameInfoList = newGameInfoList.getGameInfoList();
                    ArrayList arrayList = new ArrayList(ViewUtils.sizeOrDefault(gameInfoList, 10));
                    for (NewGameInfo newGameInfo : gameInfoList) {
                        arrayList.add(newGameInfo.getGameInfo());
                    }
                    gameListCallback.onGamesLoaded(arrayList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // Errors are only printed; the view is not told that loading failed.
                th.printStackTrace();
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "requestManager.requestNe…ntStackTrace()\n        })");
        // Registering the disposable lets the presenter cancel the request along with its other
        // subscriptions.
        addDisposable(subscribe);
    }
}
