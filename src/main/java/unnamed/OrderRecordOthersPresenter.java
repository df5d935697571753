/*
 * Presenter for the order record screen that sends requests through the request manager and routes
 * results to the attached view. loadOrderRecordPage fetches one page of ten third-party orders,
 * loadGamePlatform fetches platform info that its consumer posts on the bus, and
 * getOrderRecordData passes a page request to BusinessAspect.checkLogin as an AspectJ join point.
 * Each request is bound to the presenter's lifecycle and its Disposable is registered with the
 * presenter. When no view is attached, nothing is sent.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class OrderRecordOthersPresenter extends BasePresenter<OrderRecordOthersView> implements ResultListener {
    /**
     * Both request methods cast this to ApiService, so any other implementation makes them throw
     * ClassCastException.
     */
    public final RequestManager requestManager;
    public static final JoinPoint.StaticPart invocationSpec;

    static {
        // Built once when the class loads and shared by every getOrderRecordData call; it
        // describes that method's execution to AspectJ.
        Factory factory;
        invocationSpec = (factory = new Factory("OrderRecordOthersPresenter.kt", OrderRecordOthersPresenter.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "getOrderRecordData", "com.fenrelor.wzgame.client.game.mvp.OrderRecordOthersPresenter", "int",
                "currentPage", "", "void"), 35);
    }

    public OrderRecordOthersPresenter(RequestManager requestManager) {
        // A null request manager is rejected with Kotlin's NullPointerException.
        if (requestManager != null) {
            this.requestManager = requestManager;
        } else {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
    }


    /**
     * Example: currentPage 2 asks for offset 20 with a page size of 10. The loading indicator is
     * shown before subscribing; success goes to OrderListConsumer and errors go to
     * ErrorMessageConsumer.
     */
    public static final void loadOrderRecordPage(OrderRecordOthersPresenter presenter, int currentPage) {
        OrderRecordOthersView view = presenter.view;
        if (view != null) {
            ViewUtils.showLoading(view, null, 1, null);
            Disposable disposable = presenter.bindLifecycle(ViewUtils.asPageRequest(((ApiService) presenter.requestManager).orderApi.getThirdPartOrderList(currentPage * 10, 10))).subscribe(new OrderListConsumer(view, presenter, currentPage), new ErrorMessageConsumer(view));
            Intrinsics.checkExpressionValueIsNotNull(disposable, "requestManager.getOrderR\u2026msg) }\n                })");
            presenter.addDisposable(disposable);
        }
    }

    /**
     * Shows the progress indicator, which both PlatformInfoConsumer and ErrorToastConsumer hide
     * when the request ends.
     */
    public void loadGamePlatform(int platform, long id) {
        OrderRecordOthersView view = this.view;
        if (view != null) {
            view.showProgress();
            Disposable disposable = bindLifecycle(ViewUtils.asRequest(((ApiService) requestManager).api.getGamePlatform(platform, id))).subscribe(new PlatformInfoConsumer(view), new ErrorToastConsumer(view));
            Intrinsics.checkExpressionValueIsNotNull(disposable, "requestManager.getGamePl\u2026msg) }\n                })");
            addDisposable(disposable);
        }
    }

    /**
     * Packs this presenter, the page and the join point into a closure object and hands it to the
     * aspect's checkLogin.
     */
    public void getOrderRecordData(int currentPage) {
        try {
            // Routes the call through the login-check aspect
            JoinPoint joinPoint = Factory.makeJP(invocationSpec, this, this, new Integer(currentPage));
            BusinessAspect aspect = BusinessAspect.getInstance();
            Object[] args = new Object[]{this, new Integer(currentPage), joinPoint};
            aspect.checkLogin(new CheckLoginInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect leaves this method unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable escapes without a throws clause.
     * The RuntimeException return type lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The Kotlin companion of the presenter (FragmentInjector reads it). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
