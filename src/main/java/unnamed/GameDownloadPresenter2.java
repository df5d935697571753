/*
 * Starts a game download for a chosen platform entry. downloadGame hands this presenter, the info
 * and a join point, wrapped in a GamePlatformTask, to BusinessAspect.checkLogin. startDownload
 * holds the download steps: it requests a download URL by game id, builds a download record and
 * starts the download. The static join-point part describing downloadGame is built once in the
 * static block, and the view, when attached, gets a toast and any error message.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.DownloadUrlInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;

public final class GameDownloadPresenter2 extends BasePresenter<GameChargeSelectView> implements GameChargeSelectContract {
    /** The Kotlin companion object; FragmentInjector reads it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }


    /**
     * Static part of the AspectJ join point for downloadGame, shared by every call and created in
     * the static block below.
     */
    public static final JoinPoint.StaticPart downloadGameJoinPoint;
    public final RequestManager requestManager;
    public final GameDownloadHelper downloadHelper;

    static {
        ReflectionResolver factory = new ReflectionResolver("GameChargeSelectPresenter.kt", GameDownloadPresenter2.class);
        // The signature strings name downloadGame with one GamePlatformInfo parameter called info
        // and a void return; they label the join point.
        downloadGameJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "downloadGame", "com.fenrelor.wzgame.widget.dialog.mvp.GameChargeSelectPresenter",
                        "com.fenrelor.wzgame.client.model.GamePlatformInfo", "info", "", "void"), 0);
    }

    public GameDownloadPresenter2(RequestManager requestManager, GameDownloadHelper gameDownloadHelper) {
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        } else if (gameDownloadHelper != null) {

            this.requestManager = requestManager;
            this.downloadHelper = gameDownloadHelper;
        } else {
            Intrinsics.checkNotNullParameter(null, "gameDownloadHelper");
            throw null;
        }
    }

    /**
     * Lets the static and anonymous code below fetch the helper of a given presenter.
     */
    public static final GameDownloadHelper getDownloadHelper(GameDownloadPresenter2 gameDownloadPresenter2) {
        return gameDownloadPresenter2.downloadHelper;
    }

    /**
     * The URL request is asynchronous, so the toast at the end is shown right after subscribing,
     * before any URL arrives.
     */
    public static final void startDownload(final GameDownloadPresenter2 gameDownloadPresenter2, final GamePlatformInfo gamePlatformInfo) {
        if (gamePlatformInfo != null) {
            RequestManager requestManager = gameDownloadPresenter2.requestManager;
            String gameId = String.valueOf(gamePlatformInfo.getGameId());
            // The cast requires requestManager to be a RequestManagerImpl, or this line throws
            // ClassCastException.
            Disposable subscribe = ((RequestManagerImpl) requestManager).requestGameDownloadUrl(gameId).subscribe(new Consumer<DownloadUrlInfo>() {
                @Override
                public final void accept(DownloadUrlInfo downloadUrlInfo) {
                    // The download URL comes from the server reply, while id, name, icon and
                    // bundle id come from the platform info.
                    DownloadInfo record = GameDownloadHelper.createDownloadInfoWithDefaults$default(getDownloadHelper(gameDownloadPresenter2), gamePlatformInfo.getGameId(), gamePlatformInfo.getGameName(), "", gamePlatformInfo.getIconUrl(), downloadUrlInfo.getGameDownloadUrl(), null, null, null, gamePlatformInfo.getGameBundleId(), 224);
                    getDownloadHelper(gameDownloadPresenter2).download(record, true, true).subscribe();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) th, "it");
                    String localizedMessage = th.getLocalizedMessage();
                    // An error without a localized message shows nothing, and nothing shows when
                    // no view is attached.
                    if (localizedMessage != null) {
                        BaseView chargeView = gameDownloadPresenter2.view;
                        if (chargeView != null) {
                            chargeView.showError(localizedMessage);
                        }
                    }
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(subscribe, "requestManager.requestGa\u2026owError(msg) }\n        })");
            // Adding the subscription lets it be disposed along with the presenter's other
            // subscriptions.
            gameDownloadPresenter2.addDisposable(subscribe);
            BaseView chargeView = gameDownloadPresenter2.view;
            if (chargeView != null) {
                // The toast reads 正在下载 followed directly by the game name, so a game named X gives
                // 正在下载X.
                chargeView.showToast(StringUtils.builderOf("正在下载").append(gamePlatformInfo.getGameName()).toString());
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "info");
        throw null;
    }

    public void downloadGame(GamePlatformInfo gamePlatformInfo) {
        try {
            // The join point records this presenter as both this and target, with info as its only
            // argument.
            JoinPoint makeJP = ReflectionResolver.makeJP(downloadGameJoinPoint, this, this, gamePlatformInfo);
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            Object[] objArr = {this, gamePlatformInfo, makeJP};
            // The aspect receives a closure holding this presenter, the info and the join point.
            aspectOf.checkLogin(new GamePlatformTask(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect, checked or not, is rethrown unwrapped even though
            // downloadGame declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and the
        // return type is never produced.
        throw (T) thrown;
    }
}
