/*
 * Presenter for choosing a played game's platform. A download click sends a plus platform to the
 * view and posts a PlatformGameSelectedEvent on the bus for any other platform. downloadGame wraps
 * the download in an AspectJ join point and passes a DownloadGameClosure to BusinessAspect.around.
 * startDownload requests a download URL: DownloadUrlConsumer then starts the download through
 * gameDownloadHelper, and DownloadErrorConsumer reports failures. The static getGameDownloadHelper
 * lets those consumers reach the helper, and every subscription is registered with addDisposable.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PlayedGameSelectPresenter extends BasePresenter<ItemViewAction> implements ItemViewActionListener {
    /** The Kotlin companion object; FragmentInjector reads it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public final RequestManager requestManager;
    public final GameDownloadHelper gameDownloadHelper;

    public PlayedGameSelectPresenter(RequestManager requestManager, GameDownloadHelper gameDownloadHelper) {
        super();

        // The Kotlin non-null checks run in order, so a null requestManager is reported before
        // gameDownloadHelper is checked.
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

    /**
     * Built once in the static initializer and shared by every downloadGame call.
     */
    public static final JoinPoint.StaticPart downloadSignature;

    public void downloadGame(GamePlatformInfo info) {
        try {
            // info becomes the join point's only argument.
            JoinPoint joinPoint = Factory.makeJP(downloadSignature, this, this, info);
            BusinessAspect aspect = BusinessAspect.getInstance();
            DownloadGameClosure closure = new DownloadGameClosure(new Object[]{this, info, joinPoint});
            aspect.around(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice are rethrown unchanged through rethrow, checked ones
            // included.
            throw rethrow(throwable);
        }
    }

    public void handleDownloadClick(GamePlatformInfo info) {
        if (info == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }

        // Plus platforms go to the view, and nothing happens when no view is attached; other
        // platforms are posted on the bus whether or not a view exists.
        if (info.isTTwanPlusPlatform()) {
            ItemViewAction itemViewAction = view;
            if (itemViewAction != null) {
                itemViewAction.handlePlusPlatform(info);
            }
        } else {
            RxBus.busProvider.getBus().postLogged(new PlatformGameSelectedEvent(info, false, 2));
        }
    }

    /**
     * Static accessor that DownloadUrlConsumer uses to reach the helper.
     */
    public static final GameDownloadHelper getGameDownloadHelper(PlayedGameSelectPresenter presenter) {
        return presenter.gameDownloadHelper;
    }

    public static final void startDownload(PlayedGameSelectPresenter presenter, GamePlatformInfo info) {
        if (info == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }

        // The game id is sent as a string, the URL response starts the download in
        // DownloadUrlConsumer, and errors go to DownloadErrorConsumer.
        Disposable disposable = ((RequestManagerImpl) presenter.requestManager).requestGameDownloadUrl(String.valueOf(info.getGameId())).subscribe(new DownloadUrlConsumer(presenter, info), new DownloadErrorConsumer(presenter));
        Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.requestGa\u2026owError(msg) }\n        })");
        presenter.addDisposable(disposable);

        // The toast appears right after subscribing, before any URL arrives, and only when a view
        // is attached.
        GameListView view = presenter.view;
        if (view != null) {
            view.showToast(StringUtils.newBuilder("正在下载").append(info.getGameName()).toString());
        }
    }


    static  {
        Factory factory = new Factory("PlayedGameSelectPresenter.kt", PlayedGameSelectPresenter.class);
        // Describes downloadGame as a method taking a GamePlatformInfo named info and returning
        // void.
        downloadSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "downloadGame", "com.fenrelor.wzgame.client.game.mvp.PlayedGameSelectPresenter", "com.fenrelor.wzgame.client.model.GamePlatformInfo", "info", "", "void"), 0);
    }


    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
