/*
 * Presenter for a game's package page, bound to a GPkgView: it loads the game's package list and
 * redeems a code for a package. requestGameDetail stores the id in pkgId, shows loading and
 * subscribes to the package list. requestPkgRedeemCode wraps the redeem in an AspectJ join point
 * and passes a RedeemCodeClosure to BusinessAspect.around, while tryRedeemCode does the login
 * check and sends the request. After a successful redeem the list is reloaded from the stored
 * pkgId, so the reload only targets the right game once requestGameDetail has run.
 */
package unnamed;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.AuthInfo;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PkgInnerPresenter extends BasePresenter<GPkgView> implements ItemViewStateListener {
    /** The Kotlin companion object; FragmentInjector reads it. */
    public static final Companion Companion = new Companion();

    /**
     * The private constructor leaves the Companion field as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    public final RequestManager requestManager;
    /**
     * Holds the game id from the last requestGameDetail call and stays 0 until then; a successful
     * redeem reads it to refresh the list.
     */
    public int pkgId;

    public PkgInnerPresenter(RequestManager requestManager) {
        super();

        // This is a Kotlin non-null check, so a null RequestManager throws before the field is
        // set.
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }

        this.requestManager = requestManager;
    }

    /**
     * Static join point descriptor, built once in the static initializer and reused by every
     * requestPkgRedeemCode call.
     */
    public static final JoinPoint.StaticPart joinPointSignature;

    public void requestPkgRedeemCode(int pkgId) {
        try {
            // pkgId is boxed as the join point's only argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, new Integer(pkgId));
            BusinessAspect aspect = BusinessAspect.getInstance();
            RedeemCodeClosure newInstance = new RedeemCodeClosure(new Object[]{this, new Integer(pkgId), joinPoint});
            // The around advice receives the closure linked to this join point, and 69648 is
            // passed unchanged.
            aspect.around(newInstance.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice are rethrown unchanged through rethrow, checked ones
            // included, even though this method declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Does nothing when no view is attached.
     */
    public static final void tryRedeemCode(PkgInnerPresenter presenter, int pkgId) {
        GPkgView view = presenter.view;
        if (view != null) {
            AuthManager.LoginState loginState = AuthManager.LoginState.getInstance().getLoginState();
            boolean isLogin = loginState.loggedIn;
            AuthInfo authInfo = loginState.authInfo;
            String user = authInfo != null ? authInfo.getUserName() : null;

            // A logged-out state, missing auth info or a null user name shows the login hint and
            // sends no request.
            if (!isLogin || authInfo == null || user == null) {
                String string = ResourceUtils.getString(R.string.go_login_hint);
                Intrinsics.checkNotNullExpressionValue(string, "ResourceHelper.getString(R.string.go_login_hint)");
                view.showError(string);
                return;
            }
            // Both RedeemSuccessConsumer and RedeemErrorConsumer dismiss the progress dialog
            // opened here.
            view.showProgressDialog();
            // bind wraps the redeem request before subscribing, and success and failure go to
            // separate consumers.
            Disposable disposable = presenter.bind(((RequestManagerImpl) presenter.requestManager).requestRedeemCode(pkgId, user)).subscribe(new RedeemSuccessConsumer(view, presenter, pkgId), new RedeemErrorConsumer(view));
            Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.requestRe\u2026msg) }\n                })");
            presenter.addDisposable(disposable);
        }
    }

    public void requestGameDetail(int itemId) {
        // pkgId is stored even when no view is attached, so a later redeem refresh still targets
        // this game.
        pkgId = itemId;

        GPkgView view = this.view;
        if (view != null) {
            // PkgListConsumer hides this loading indicator once the list arrives.
            ViewUtils.showLoading(view, null, 1, null);
            Disposable disposable = bind(ViewUtils.applySchedulers(((RequestManagerImpl) requestManager).api.getGamePkgList(itemId)))
                    .subscribe(new PkgListConsumer(view), new ErrorMessageConsumer(view));
            Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.getGameDe\u2026msg) }\n                })");
            addDisposable(disposable);
        }
    }

    static {
        Factory factory = new Factory("GPkgInnerPresenter.kt", PkgInnerPresenter.class);
        // Describes requestPkgRedeemCode as a method taking an int named pkgId and returning void.
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestPkgRedeemCode", "com.fenrelor.wzgame.client.game.mvp.GPkgInnerPresenter", "int", "pkgId", "", "void"), 65);
    }


    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
