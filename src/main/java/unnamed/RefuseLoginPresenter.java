/*
 * Requests the merchant for the app's channel and passes either the result or the failure message
 * to the attached view, with a loading state shown in between. bindLifecycle ties the subscription
 * to the page's lifecycle, and addDisposable hands it to the base presenter.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.MerchantInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the refused-login page (RefuseLoginFragment): the account belongs to another
 * channel, so the page lists the QQ contacts of this app's merchant.
 */
public final class RefuseLoginPresenter extends BasePresenter<RefuseLoginView> {
    public final RequestManager requestManager;

    public RefuseLoginPresenter(RequestManager requestManager) {
        // A null request manager is refused at construction. If the null check returns instead of
        // throwing, throw null still raises a NullPointerException.
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        this.requestManager = requestManager;
    }

    /** Loads the merchant of the app's channel. */
    public void loadMerchantInfo() {
        // The view is captured once. With no view attached, no request is made, and both callbacks
        // use this captured reference even if the view detaches later.
        final RefuseLoginView view = this.view;
        if (view == null) {
            return;
        }
        ViewUtils.showLoading(view, null, 1, null);
        Disposable disposable = bindLifecycle(requestManager.getMerchantInfo(ChannelReader.getChannel()))
                .subscribe(new Consumer<MerchantInfo>() {
                    @Override
                    public void accept(MerchantInfo info) {
                        view.hideLoading();
                        view.showMerchant(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        view.hideLoading();
                        // When the error has no localized message, the callback only hides the
                        // loading state and shows nothing.
                        String message = error.getLocalizedMessage();
                        if (message != null) {
                            view.showError(message);
                        }
                    }
                });
        addDisposable(disposable);
    }
}
