package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the order appeal request page (AppealRequestFragment;
 * client.game.mvp.AppealRequestPresenter): uploads the appeal's pictures to qiniu, then submits
 * the appeal with their addresses (ReportOrderCallback sends it once the upload is done).
 */
public final class OrderReporter extends BasePresenter<PkgRefreshView> {
    /** The qiniu key prefix of appeal pictures (avatars use 1, feedback pictures 4). */
    public static final int UPLOAD_TYPE_APPEAL = 3;

    public final AuthManager userManager;
    public final RequestManager requestManager;

    public OrderReporter(AuthManager userManager, RequestManager requestManager) {
        if (userManager == null) {
            Intrinsics.checkNotNullParameter(null, "userManager");
            throw null;
        }
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        this.userManager = userManager;
        this.requestManager = requestManager;
    }

    public static final RequestManager getRequestManager(OrderReporter reporter) {
        return reporter.requestManager;
    }

    /** Ends the stream with the page's lifecycle. */
    public final <T> Flowable<T> wrapFlowable(Flowable<T> flowable) {
        return bindLifecycle(flowable);
    }

    /**
     * Sends the appeal of an order: the local pictures are uploaded first (under the user's id),
     * then ReportOrderCallback submits the appeal. Loading shows until the page hears the result.
     */
    public void reportOrder(String orderId, String content, String contact, List<String> localImgUrls) {
        final PkgRefreshView view = this.view;
        if (view == null) {
            return;
        }
        ViewUtils.showLoading(view, null, 1, null);
        List<String> images = new ArrayList<>(localImgUrls);
        Disposable disposable = bindLifecycle(requestManager.requestQiniuToken())
                .subscribe(new OrderReporterCallback(this, orderId, content, contact, images), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        view.hideLoading();
                        String message = error.getLocalizedMessage();
                        if (message != null) {
                            view.showError(message);
                        }
                    }
                });
        addDisposable(disposable);
    }

    /** The Kotlin companion of the presenter (FragmentInjector reads it). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
