/*
 * Validates phone and password input for registration and verification-code requests, then calls
 * the API and reports each outcome to the attached view. Every request is wrapped with
 * bindToLifecycle, and its subscription is handed to addDisposable. The view may be null, so most
 * callbacks check it before use. sendCount is the only state carried from one call to the next.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.http.EmptyResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RegisterPresenter extends BasePresenter<ProgressView> implements IRegisterPresenter {
    public final RequestManager requestManager;
    public final AuthManager authManager;
    // Incremented before each verification code request and sent along with it.
    public int sendCount;

    public RegisterPresenter(final RequestManager requestManager, final AuthManager authManager) {
        this.requestManager = requestManager;
        this.authManager = authManager;
        // Starts at -1 so that the first verification request sends 0, the second sends 1, and so
        // on. Nothing here resets it.
        this.sendCount = -1;
    }

    public void register(String phone, String password, String smsCode) {
        // Checks run in a fixed order, phone then password, and the first failure returns, so only
        // one error is shown per attempt.
        if (StringUtils2.isBlank(phone) || !ViewUtils.isPhone(phone)) {
            if (this.view != null) {
                this.view.showError("请输入正确的手机号");
            }

            return;
        }

        if (StringUtils2.isBlank(password) || !ViewUtils.isPassword(password)) {
            if (this.view != null) {
                this.view.showError("请输入6-16位登录密码");
            }

            return;
        }

        RequestManager requestManager = this.requestManager;
        // Only the MD5 hash of the password is sent. The SMS code goes through unchanged and is
        // not checked locally.
        String passwordMd5 = Md5Utils2.md5(password);
        Disposable result = this.bindToLifecycle(ViewUtils.applySchedulers(((ApiService)requestManager).mainApi.register("phone", passwordMd5, phone, smsCode, null)))
                .subscribe(new Consumer<AuthInfo>() {
            @Override
            public final void accept(AuthInfo info) {
                // Only a guild-channel account has its auth info saved before showRetry. Any other
                // channel just gets showLoading.
                if (ChannelReader.isGuildChannel(info.getChannel())) {
                    RegisterPresenter.this.authManager.saveAuthInfo(info);
                    RegisterPresenter.this.view.showRetry();
                } else if (RegisterPresenter.this.view != null) {
                    RegisterPresenter.this.view.showLoading();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                String message = it.getLocalizedMessage();
                // A failure with no localized message shows nothing at all.
                if (message != null) {
                    if (RegisterPresenter.this.view != null) {
                        RegisterPresenter.this.view.showError(message);
                    }
                }
            }
        });
        this.addDisposable(result);
    }

    public void requestVerifyCode(String phoneno) {
        if (StringUtils2.isBlank(phoneno) || !ViewUtils.isPhone(phoneno)) {
            if (this.view != null) {
                this.view.showError("请输入正确的手机号");
            }

        } else {
            RequestManager requestManager = this.requestManager;
            // The counter goes up before the call, so it counts attempts, including those that
            // later fail.
            this.sendCount = sendCount + 1;
            Disposable result = this.bindToLifecycle(((ApiService)requestManager).sendVerifyCode(phoneno, "register", sendCount)).subscribe(new Consumer<EmptyResult>() {
                @Override
                public final void accept(EmptyResult it) {
                    if (RegisterPresenter.this.view != null) {
                        // On success the loading state is cleared first, and then the sent toast
                        // is shown.
                        RegisterPresenter.this.view.hideLoading4();
                    }

                    if (RegisterPresenter.this.view != null) {
                        RegisterPresenter.this.view.showToast("验证码已发送");
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    String message = it.getLocalizedMessage();
                    if (message != null) {
                        if (RegisterPresenter.this.view != null) {
                            RegisterPresenter.this.view.showError(message);
                        }
                    }

                    // An ApiException with code -200 adds a second message after the generic
                    // error, so the view may receive both.
                    if (it instanceof ApiException) {
                        Integer code = ((ApiException)it).code;
                        if (code != null && code.intValue() == -200 && RegisterPresenter.this.view != null) {
                            RegisterPresenter.this.view.showMessage("该手机号码已经注册过");
                        }
                    }

                }
            });
            this.addDisposable(result);
        }

    }
}
