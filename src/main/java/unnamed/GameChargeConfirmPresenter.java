package unnamed;

import com.fenrelor.wzgame.client.game.mvp.SubmitChargeSuccessConsumer;
import com.fenrelor.wzgame.client.game.mvp.SubmitChargeErrorConsumer;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Presenter of the charge confirmation page (GameChargeConfirmFragment;
 * client.game.mvp.GameChargeConfirmPresenter). GameChargeSubmitCoroutine checks the form and sends
 * submitCharge through BusinessAspect.checkLogin; {@link #proceed} is its body: it submits the
 * order, resets the charge form (PlatformGameSelectedEvent) and reports the order to the page.
 */
public final class GameChargeConfirmPresenter extends BasePresenter<OrderChargeCallback> {
    public static final JoinPoint.StaticPart chargeStaticPart;

    public final RequestManager requestManager;
    public final AuthManager userManager;

    static {
        Factory factory = new Factory("GameChargeConfirmPresenter.kt", GameChargeConfirmPresenter.class);
        chargeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "submitCharge",
                "com.fenrelor.wzgame.client.game.mvp.GameChargeConfirmPresenter",
                "int:java.lang.String:long:java.lang.String:java.lang.String:float:java.lang.String",
                "gameId:gameName:channelId:account:userQQ:price:remark", "", "void"), 40);
    }

    public GameChargeConfirmPresenter(RequestManager requestManager, AuthManager userManager) {
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (userManager == null) {
            Intrinsics.checkNotNullParameter(null, "userManager");
            throw null;
        }
        this.requestManager = requestManager;
        this.userManager = userManager;
    }

    /** The page the order result goes to: the attached view. */
    public OrderChargeCallback getCallback() {
        return view;
    }

    /**
     * Body of submitCharge, run by ArgsInvoker when the login check proceeds. channelId is the
     * selected platform's id; the app's channel goes as the third-party channel.
     */
    public static final void proceed(GameChargeConfirmPresenter presenter, int gameId, String gameName, long channelId,
                                     String account, String userQQ, float price, String remark) {
        OrderChargeCallback callback = presenter.getCallback();
        if (callback != null) {
            ViewUtils.showLoading(callback, null, 1, null);
        }
        Disposable disposable = presenter.bindLifecycle(ViewUtils.applySchedulers(
                presenter.requestManager.orderApi.submitOrder(ChannelReader.getChannel(), gameId, gameName, channelId,
                        account, userQQ, price, remark == null ? "" : remark)))
                .subscribe(new SubmitChargeSuccessConsumer(callback),
                        new SubmitChargeErrorConsumer(presenter, callback));
        presenter.addDisposable(disposable);
    }

    /** The Kotlin companion of the presenter (FragmentInjector reads it). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
