/*
 * Checks the reset-password inputs and makes two requests: one sends a verify code to the phone
 * and one sets the new password. Each method returns quietly while no view is attached and reports
 * the first failing check to the view. Otherwise it shows a non-cancelable loading, subscribes,
 * and registers the subscription with addDisposable. Success and failure both hide the loading,
 * and errorConsumer shows the error's localized message when there is one.
 */
package unnamed;

import com.fenrelor.wzgame.http.EmptyResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the reset-password page (ResetPasswordFragment): sends the verify code to the phone
 * and sets the new password with it. The checks match the register page's.
 */
public final class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {
    public final RequestManager requestManager;
    /** How often a code was sent from this page; the server counts the sends. */
    public int sendCount;

    public ResetPasswordPresenter(RequestManager requestManager) {
        // A null requestManager fails here at once, not on the first request.
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        this.requestManager = requestManager;
    }

    public void sendCode(String phone) {
        // A final local, so the callbacks use this same view even if this.view changes later.
        final ResetPasswordView view = this.view;
        if (view == null) {
            return;
        }
        if (StringUtils2.isBlank(phone) || !ViewUtils.isPhone(phone)) {
            view.showError("请输入正确的手机号");
            return;
        }
        view.showNonCancelableLoading("正在发送验证码");
        // The value before the increment is sent: the first send passes 0, the second 1. It rises
        // before the request, so failed sends count too.
        int count = sendCount;
        sendCount = count + 1;
        Disposable disposable = bindLifecycle(requestManager.sendVerifyCode(phone, "resetpassword", count))
                .subscribe(new Consumer<EmptyResult>() {
                    @Override
                    public void accept(EmptyResult result) {
                        view.hideLoading();
                        view.showToast("验证码已发送");
                        view.startCountdown();
                    }
                }, errorConsumer(view));
        addDisposable(disposable);
    }

    public void resetPassword(String phone, String code, String password) {
        final ResetPasswordView view = this.view;
        if (view == null) {
            return;
        }
        // Checks run phone, code, password; the first that fails shows its message and no request
        // is made.
        if (StringUtils2.isBlank(phone) || !ViewUtils.isPhone(phone)) {
            view.showError("请输入正确的手机号");
            return;
        }
        if (StringUtils2.isBlank(code)) {
            view.showError("请输入验证码");
            return;
        }
        if (StringUtils2.isBlank(password) || !ViewUtils.isPassword(password)) {
            view.showError("请输入6-16位登录密码");
            return;
        }
        view.showNonCancelableLoading("正在提交");
        // The password goes out through Md5Utils2.md5, not as typed.
        Disposable disposable = bindLifecycle(ViewUtils.applySchedulers(
                requestManager.mainApi.resetPassword(phone, code, Md5Utils2.md5(password))))
                .subscribe(new Consumer<EmptyResult>() {
                    @Override
                    public void accept(EmptyResult result) {
                        view.hideLoading();
                        view.onResetSuccess();
                    }
                }, errorConsumer(view));
        addDisposable(disposable);
    }

    private static Consumer<Throwable> errorConsumer(final ResetPasswordView view) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                view.hideLoading();
                String message = error.getLocalizedMessage();
                // A throwable with no localized message only hides the loading and shows no error.
                if (message != null) {
                    view.showError(message);
                }
            }
        };
    }
}
