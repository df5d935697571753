/*
 * Loads official order records page by page into a view, and sends page loads and recharge events
 * through a login-check aspect. getOrderRecordData and onRechargeEvent each build a join point and
 * pack this, their arguments and that join point into a closure, which goes to
 * BusinessAspect.checkLogin. loadOrderRecordData does the request itself: it shows loading,
 * fetches one page on the scheduled service, and hands the records or an error message to the
 * view. Each subscription is bound to the presenter lifecycle and kept through addDisposable.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.OrderChargeInfoList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class OrderRecordOfficialPresenter extends BasePresenter<OrderRecordOfficialView> implements PkgListPresenter {

    /**
     * Static join point parts are built once in the static block and reused for every call.
     */
    public static final JoinPoint.StaticPart rechargeEventStaticPart;
    public static final JoinPoint.StaticPart orderRecordStaticPart;

    public final RequestManager requestManager;

    // Join point descriptions handed to the login-check aspect
    static {
        Factory factory = new Factory("OrderRecordOfficialPresenter.kt", OrderRecordOfficialPresenter.class);
        // Describes onRechargeEvent as a method execution, with its owner, parameter types,
        // parameter names and void return.
        rechargeEventStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("12", "onRechargeEvent", "com.fenrelor.wzgame.client.game.mvp.OrderRecordOfficialPresenter",
                "com.fenrelor.wzgame.client.game.mvp.OrderRecordOfficialContract$View:com.fenrelor.wzgame.client.model.GamePlatformInfo",
                "rootView:it", "", "void"), 46);
        // Describes getOrderRecordData, with its single int parameter currentPage.
        orderRecordStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getOrderRecordData", "com.fenrelor.wzgame.client.game.mvp.OrderRecordOfficialPresenter", "int",
                "currentPage", "", "void"), 53);
    }

    /**
     * The request manager is later cast to ApiService to reach the order list service.
     */
    public OrderRecordOfficialPresenter(RequestManager requestManager) {
        super();

        this.requestManager = requestManager;
    }

    /**
     * This forwards to onRechargeEvent, so this call also runs through the login-check aspect.
     */
    public static final void dispatchRechargeEvent(OrderRecordOfficialPresenter presenter, OrderRecordOfficialView view, GamePlatformInfo gamePlatformInfo) {
        presenter.onRechargeEvent(view, gamePlatformInfo);
    }

    /**
     * currentPage starts at 0, so page 3 asks for offset 30 with limit 10.
     */
    public static final void loadOrderRecordData(OrderRecordOfficialPresenter presenter, final int currentPage) {
        // If no view is attached, no request is made and no disposable is added.
        final OrderRecordOfficialView view = presenter.view;
        if (view != null) {
            ViewUtils.showLoading(view, null, 1, null);
            // Pages hold 10 records each
            Disposable disposable = presenter.bindToLifecycle(ViewUtils.applySchedulers(((ApiService) presenter.requestManager).service.getOfficialOrderList(currentPage * 10, 10)))
                    .subscribe(new Consumer<OrderChargeInfoList>() {
                        @Override
                        public final void accept(OrderChargeInfoList orderChargeInfoList) {
                            view.hideLoading();
                            // The second argument is false only for page 0 and true for every
                            // later page.
                            view.showOrderRecords(orderChargeInfoList, currentPage != 0);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable th) {
                            // A null message shows no error, and on this path loading is not
                            // hidden.
                            String message = StringUtils.errorMessage(view, th, "it");
                            if (message != null) {
                                view.showError(message);
                            }
                        }
                    });
            // Kept so the subscription can be disposed with the presenter.
            presenter.addDisposable(disposable);
        }
    }

    public void getOrderRecordData(final int currentPage) {
        try {
            // The page number is boxed into the join point as its argument.
            JoinPoint joinPoint = Factory.makeJP(orderRecordStaticPart, this, this, new Integer(currentPage));
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] state = {this, new Integer(currentPage), joinPoint};
            // The state array holds the presenter, the page and the join point, in that order, for
            // the closure.
            aspect.checkLogin(new OrderRecordDataClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or closure is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public final void onRechargeEvent(final OrderRecordOfficialView view, final GamePlatformInfo gamePlatformInfo) {
        try {
            JoinPoint joinPoint = Factory.makeJP(rechargeEventStaticPart, this, this, view, gamePlatformInfo);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            // Order here is presenter, view, platform info, then join point.
            Object[] state = {this, view, gamePlatformInfo, joinPoint};
            aspect.checkLogin(new PlatformInfoCallable(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Asks the view to refresh itself.
     */
    public static final void refreshView(OrderRecordOfficialView view) {
        view.refresh();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so checked exceptions pass out undeclared; the
        // method never returns normally.
        throw (T) thrown;
    }

    /** The Kotlin companion of the presenter (FragmentInjector reads it). */
    public static final Companion Companion = new Companion();

    /**
     * The private constructor leaves the Companion field as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
