/*
 * Presents game cards and binds each card to its download state. The constructor at once requests
 * the selectable game list for the device model and stores it in gameNameSelectList. A failure is
 * logged when it has a message, and the subscription goes to addDisposable. bindGameInfo looks up
 * the card's bundle id in the download helper's downloadInfos and passes the match, or null, to
 * ViewUtils.bindGameDownload.
 */
package unnamed;

import android.os.Build;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameInfoList;
import com.fenrelor.wzgame.client.model.GameNameSelectList;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class GameCardPresenter2 extends GameDownloadPresenter4<GameCardView> implements GameCardContract {
    public final RequestManager requestManager5;
    public final GameDownloadHelper gameDownloadHelper5;
    /**
     * Null until the constructor's request succeeds, and stays null if the request fails.
     */
    public GameNameSelectList gameNameSelectList;
    public GameInfoList gameInfoList;

    public GameCardPresenter2(RequestManager requestManager, GameDownloadHelper gameDownloadHelper, AuthManager authManager) {

        super(requestManager, gameDownloadHelper);
        this.requestManager5 = requestManager;
        this.gameDownloadHelper5 = gameDownloadHelper;

        // Because this runs in the constructor, the request starts as soon as the presenter is
        // built; requestManager must be a RequestManagerImpl for the cast.
        Disposable disposable = ViewUtils.applySchedulers(((RequestManagerImpl) this.requestManager5).api.requestSelectGameList(Build.MODEL)).subscribe(new Consumer<GameNameSelectList>() {
            @Override
            public final void accept(GameNameSelectList selectList) {
                GameCardPresenter2.this.gameNameSelectList = selectList;
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                String localizedMessage = it.getLocalizedMessage();
                if (localizedMessage != null) {
                    Logger.log(GameCardPresenter2.this.tag, localizedMessage);
                }
            }
        });

        Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.requestSe\u2026}\n            }\n        )");
        addDisposable(disposable);
    }


    @Override
    public void bindGameInfo(GameDownloadViewHolder gameCardHolder, GameInfo gameInfo) {

        // The map is read twice per call, and a missing bundle id takes the else branch with null
        // download info.
        if (this.gameDownloadHelper5.downloadInfos.get(gameInfo.getGameBundleId()) != null) {
            ViewUtils.bindGameDownload(gameCardHolder, gameInfo, this.gameDownloadHelper5.downloadInfos.get(gameInfo.getGameBundleId()), false, 4, null);
        } else {
            ViewUtils.bindGameDownload(gameCardHolder, gameInfo, null, false, 6, null);
        }

    }
}
