package unnamed;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.client.model.GamePkgInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Presenter of a gift package's detail page (GamePkgDetailFragment): loads the package and
 * claims it. Both run through BusinessAspect.checkLogin, as the package's claim state belongs to
 * the logged-in user; the bodies are updatePosition (load) and setProgress (claim).
 */
public final class GamePkgDetailPresenter extends BasePresenter<GamePkgDetailView> {
    /** The Kotlin companion object; FragmentInjector reads it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public static final JoinPoint.StaticPart detailStaticPart;
    public static final JoinPoint.StaticPart chargeStaticPart;

    public final RequestManager requestManager;
    /** The ids of the package shown, kept so a claim can reload it. */
    public int gameId;
    public int pkgId;

    static {
        Factory factory = new Factory("GamePkgDetailPresenter.kt", GamePkgDetailPresenter.class);
        detailStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "requestPkgDetail",
                "com.fenrelor.wzgame.client.game.mvp.GamePkgDetailPresenter", "int:int", "gameId:pkgId", "", "void"), 30);
        chargeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "charge",
                "com.fenrelor.wzgame.client.game.mvp.GamePkgDetailPresenter", "int", "pkgId", "", "void"), 60);
    }

    public GamePkgDetailPresenter(RequestManager requestManager) {
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        this.requestManager = requestManager;
    }

    public void requestPkgDetail(int gameId, int pkgId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(detailStaticPart, this, this, new Integer(gameId), new Integer(pkgId));
            Object[] args = {this, new Integer(gameId), new Integer(pkgId), joinPoint};
            BusinessAspect.aspectOf().checkLogin(new PositionUpdateCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /** Claims the package (the claim button of an unclaimed package). */
    public void charge(int pkgId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(chargeStaticPart, this, this, new Integer(pkgId));
            Object[] args = {this, new Integer(pkgId), joinPoint};
            BusinessAspect.aspectOf().checkLogin(new SetIntInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /** Body of requestPkgDetail: loads the package and shows it with its claim state. */
    public static final void updatePosition(final GamePkgDetailPresenter presenter, int gameId, int pkgId) {
        presenter.gameId = gameId;
        presenter.pkgId = pkgId;
        final GamePkgDetailView view = presenter.view;
        if (view == null) {
            return;
        }
        ViewUtils.showLoading(view, null, 1, null);
        Disposable disposable = presenter.bind(ViewUtils.applySchedulers(
                ((ApiService) presenter.requestManager).api.getPkgDetail(gameId, pkgId)))
                .subscribe(new Consumer<GamePkgInfo>() {
                    @Override
                    public void accept(GamePkgInfo info) {
                        view.hideLoading();
                        view.onPkgRemoved(info);
                    }
                }, errorConsumer(view));
        presenter.addDisposable(disposable);
    }

    /**
     * Body of charge: claims the package for the logged-in user; the redeem code is shown and the
     * package reloaded to show its new state.
     */
    public static final void setProgress(final GamePkgDetailPresenter presenter, int pkgId) {
        final GamePkgDetailView view = presenter.view;
        if (view == null) {
            return;
        }
        AuthManager.LoginState loginState = AuthManager.LoginState.getInstance().getLoginState();
        AuthInfo authInfo = loginState.authInfo;
        String user = authInfo != null ? authInfo.getUserName() : null;
        if (!loginState.loggedIn || user == null) {
            view.showError(ResourceUtils.getString(R.string.go_login_hint));
            return;
        }
        ViewUtils.showLoading(view, null, 1, null);
        Disposable disposable = presenter.bind(((RequestManagerImpl) presenter.requestManager).requestRedeemCode(pkgId, user))
                .subscribe(new Consumer<GamePkgInfo>() {
                    @Override
                    public void accept(GamePkgInfo info) {
                        view.hideLoading();
                        view.onPkgAdded(info);
                        updatePosition(presenter, presenter.gameId, presenter.pkgId);
                    }
                }, errorConsumer(view));
        presenter.addDisposable(disposable);
    }

    /** Hides the loading and shows the error's message, if it has one. */
    private static Consumer<Throwable> errorConsumer(final GamePkgDetailView view) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                view.hideLoading();
                String message = error.getLocalizedMessage();
                if (message != null) {
                    view.showError(message);
                }
            }
        };
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
