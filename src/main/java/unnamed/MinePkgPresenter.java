/*
 * Loads the user's package list for a PkgListView, with the public entry point routed through an
 * AspectJ-style login check. getMinePkgData builds a join point from the static part created at
 * class load and passes a closure over this presenter and the join point to
 * BusinessAspect.checkLogin. requestMinePkgData does the actual request: it shows loading,
 * subscribes to the list request bound to the presenter's lifecycle, and registers the disposable
 * with the base presenter.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;

public final class MinePkgPresenter extends BasePresenter<PkgListView> implements MinePkgContract {
    public static final JoinPoint.StaticPart getMinePkgDataPart;
    public final RequestManager requestManager;

    static {
        ReflectionResolver resolver = new ReflectionResolver("MinePkgPresenter.kt", MinePkgPresenter.class);
        // Describes getMinePkgData as a method returning void with no parameters; it is built once
        // and reused for every join point.
        getMinePkgDataPart = resolver.createSpec("method-execution", resolver.createMethodInfo("1", "getMinePkgData", "com.fenrelor.wzgame.client.mine.mvp.MinePkgPresenter", "", "", "", "void"), 17);
    }

    public MinePkgPresenter(RequestManager requestManager) {
        // A null request manager fails construction at once, not at the first request.
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }

        this.requestManager = requestManager;
    }

    public static final void requestMinePkgData(MinePkgPresenter requestListener) {
        PkgListView view = requestListener.view;

        // With no view attached nothing is requested, so a call after detach does nothing.
        if (view != null) {
            ViewUtils.showLoading$default(view, null, 1, null);
            Disposable disposable = requestListener.bindLifecycle(((RequestManagerImpl) requestListener.requestManager).getMinePkgList())
                    .subscribe(new MinePkgSuccessConsumer(view), new MinePkgErrorConsumer(view));
            Intrinsics.checkExpressionValueIsNotNull(disposable, "requestManager.requestMi\u2026msg) }\n                })");
            // Registers the subscription with the base presenter so that it can dispose of it
            // along with its others.
            requestListener.addDisposable(disposable);
        }
    }

    @Override
    public void getMinePkgData() {
        try {
            JoinPoint joinPoint = ReflectionResolver.makeJoinPoint(getMinePkgDataPart, this, this);
            BusinessAspect aspect = BusinessAspect.getInstance();
            Object[] args = {this, joinPoint};
            aspect.checkLogin((new MinePkgAspect(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect, checked or not, is rethrown unchanged and without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Kotlin-style companion; FragmentInjector reads it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
