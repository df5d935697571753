/*
 * Runs guarded join points only for a logged-in user; otherwise it prompts the user, opens the
 * login screen, and replays the call when a successful login event arrives. The static block
 * builds a single instance, which getInstance and aspectOf hand out, and both advice methods
 * funnel into checkLogin. The pendingLogin field is the only shared state: it holds the
 * subscription of the call now waiting for login.
 */
package unnamed;

import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.helper.GameDownloadHelper;

import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.reactivestreams.Subscription;

/**
 * @description 登录检查的切面：未登录时先登录，登录成功后再继续执行
 */
public final class BusinessAspect {

    /**
     * The static block sets this; it stays null if construction threw, and initError then holds
     * the cause.
     */
    public static BusinessAspect INSTANCE;
    public static Throwable initError;

    static {
        // Catching here keeps class loading from failing, so the error surfaces later through
        // getInstance.
        try {
            INSTANCE = new BusinessAspect();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public GameDownloadHelper gameDownloadHelper;

    public final String TAG = "BusinessAspect";

    private Subscription pendingLogin;

    public static BusinessAspect getInstance() {
        if (INSTANCE == null) {
            // Wraps the stored construction failure so callers see why no instance exists.
            throw new NoAspectBoundException("com.fenrelor.wzgame.app.aspect.BusinessAspect", initError);
        }
        return INSTANCE;
    }

    /** The AspectJ name of {@link #getInstance()}. */
    public static BusinessAspect aspectOf() {
        return getInstance();
    }

    public BusinessAspect() {
        // The App instance and its component must be ready when this class is first loaded.
        this.gameDownloadHelper = ((AppComponent2) App.Companion.getInstance().getAppComponent()).helperProvider.get();
    }

    public final void checkLogin(ProceedingJoinPoint invocable) throws Throwable {
        // The Kotlin null check rejects a null join point before anything else runs.
        if (invocable == null) {
            Intrinsics.checkNotNullParameter(null, "joinPoint");
            throw null;
        }
        Logger.debug(TAG, "execute checkLogin joinPoint = " + invocable);
        if (!AuthManager.Companion.getInstance().isLoggedIn()) {
            Logger.debug(TAG, "checkLogin, by guest and add login subscribe");
            ToastManager.Companion.getInstance().show("请先登录");
            // Only the latest guarded call waits. If the user taps twice before logging in, the
            // first wait is cancelled here, so only the second call runs after login.
            if (pendingLogin != null) {
                pendingLogin.cancel();
                pendingLogin = null;
            }
            // Events are observed on the main thread, so the replayed call also runs there.
            RxBus.Companion.getInstance().toFlowable(LoginStatusEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new FlowableSubscriber<LoginStatusEvent>() {
                private Subscription upstream;

                @Override
                public void onSubscribe(Subscription subscription) {
                    if (subscription == null) {
                        Intrinsics.checkNotNullParameter(null, "s");
                        throw null;
                    }
                    upstream = subscription;
                    pendingLogin = subscription;
                    // Requests exactly one event, so the first login status event ends the wait.
                    subscription.request(1);
                }

                @Override
                public void onError(Throwable th) {
                    // Errors end the wait without running the guarded call.
                    if (th == null) {
                        Intrinsics.checkNotNullParameter(null, "t");
                        throw null;
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(LoginStatusEvent loginStatusEvent) {
                    // Cancels before the event is checked, so any state ends the wait; the call
                    // runs only for state 1 with a user confirmed logged in.
                    upstream.cancel();
                    // Clears the shared field only if a newer wait has not already replaced it.
                    if (pendingLogin == upstream) {
                        pendingLogin = null;
                    }
                    if (loginStatusEvent == null) {
                        Intrinsics.checkNotNullParameter(null, "loginStatusEvent");
                        throw null;
                    } else if (loginStatusEvent.state == 1 && AuthManager.Companion.getInstance().isLoggedIn()) {
                        try {
                            invocable.proceed();
                        } catch (Throwable th) {
                            // Failures of the replayed call are printed rather than thrown,
                            // because no caller is waiting for them.
                            th.printStackTrace();
                        }
                    }
                }
            });
            ((AppComponent2) App.Companion.getInstance().getAppComponent()).navigationHelperProvider.get().startLogin(App.Companion.getInstance().currentActivity());
            // Returns without proceeding; in this path the call can only run later from onNext.
            return;
        }
        // Logged-in path: proceeds at once, and exceptions reach the caller.
        invocable.proceed();
    }

    /**
     * The around advice the download buttons and RxBus.postCheckLogin go through: like the other
     * guarded actions, it runs only for a logged-in user, after login otherwise.
     */
    public final void aroundExecution(ProceedingJoinPoint joinPoint) throws Throwable {
        Logger.debug(TAG, "execute aroundExecution joinPoint = " + joinPoint);
        checkLogin(joinPoint);
    }

    /** The name some callers use for the login check. */
    public final void around(ProceedingJoinPoint joinPoint) throws Throwable {
        // Same check as aroundExecution, without the debug log.
        checkLogin(joinPoint);
    }
}
