/*
 * Signs the user in with an account and a password. onCreate wires the login button, the
 * forgot-password link, and text watchers and focus listeners on both inputs. It also fills in the
 * last used account and brings up the keyboard on the account field. updateLoginButton keeps the
 * button enabled only while both fields hold text, and the static accessor at the end lets code
 * outside the class run it. The presenter reports back through onLoginSuccess, which shows a toast
 * and closes the screen, and through onLoginRefused, which opens the refusal screen and schedules
 * a clear step 500 ms later.
 */
package com.fenrelor.wzgame.client.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarActivity;
import com.fenrelor.wzgame.widget.ClearableEditText;

import java.util.HashMap;

import unnamed.AppInjector;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingDialogUtil;
import unnamed.LoginAccountPresenter;
import unnamed.LoginClickCoroutine;
import unnamed.LoginClickListener;
import unnamed.LoginFocusListener;
import unnamed.LoginForgetPwClickCoroutine;
import unnamed.LoginTextWatcher;
import unnamed.LoginView;
import unnamed.NavigationHelper;
import unnamed.LoginTextWatcher2;
import unnamed.RefuseLoginClearCoroutine;
import unnamed.ToastManager;
import unnamed.ViewUtils;

public final class LoginActivity extends CustomTitleBarActivity<LoginAccountPresenter> implements LoginView {
    /**
     * Maps view ids to found views, and is created lazily by getCachedView.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initInjector() {
        ((AppInjector) buildComponent()).injectLoginActivity(this);
    }

    @Override
    public void initPresenter() {
        // Points the presenter's view at this activity so its results land in the LoginView
        // callbacks below.
        getPresenter().view = this;
    }

    /** The views are set up in onCreate, after the base has injected the presenter. */
    @Override
    public void initViews() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before anything below, because the presenter and the views are used right after it.
        super.onCreate(bundle);
        TextView textView = (TextView) getCachedView(R.id.login_btn);
        Intrinsics.checkExpressionValueIsNotNull(textView, "login_btn");
        ViewUtils.setOnClick(textView, new LoginClickCoroutine(this, null));
        ((ClearableEditText) getCachedView(R.id.username_input)).addTextChangedListener(new LoginTextWatcher(this));
        ((ClearableEditText) getCachedView(R.id.password_input)).addTextChangedListener(new LoginTextWatcher2(this));
        TextView textView2 = (TextView) getCachedView(R.id.forget_password);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "forget_password");
        ViewUtils.setOnClick(textView2, new LoginForgetPwClickCoroutine(this, null));
        ((ClearableEditText) getCachedView(R.id.username_input)).setOnFocusChangeListener(LoginFocusListener.phoneFocusListener);
        ((ClearableEditText) getCachedView(R.id.password_input)).setOnFocusChangeListener(LoginFocusListener.passwordFocusListener);
        // When the presenter has a last account, it is filled in and the cursor is placed after
        // its last character. For example, an 11-character account puts the cursor at index 11.
        String lastAccount = getPresenter().getLastAccount();
        if (lastAccount != null) {
            ((ClearableEditText) getCachedView(R.id.username_input)).setText(lastAccount);
            ((ClearableEditText) getCachedView(R.id.username_input)).setSelection(lastAccount.length());
        }
        // The keyboard is opened for the account field after a delay, not immediately.
        LoadingDialogUtil.showSoftInputDelayed(this, (ClearableEditText) getCachedView(R.id.username_input));
    }

    // Enables the login button only when both account and password are filled in
    public final void updateLoginButton() {
        TextView textView = (TextView) getCachedView(R.id.login_btn);
        Intrinsics.checkExpressionValueIsNotNull(textView, "login_btn");
        AppCompatEditText appCompatEditText = (ClearableEditText) getCachedView(R.id.username_input);
        Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "username_input");
        // Worked cases: account "abc" with an empty password gives false, an empty account gives
        // false whatever the password, and both non-empty give true.
        boolean z = true;
        if (String.valueOf(appCompatEditText.getText()).length() > 0) {
            AppCompatEditText appCompatEditText2 = (ClearableEditText) getCachedView(R.id.password_input);
            Intrinsics.checkExpressionValueIsNotNull(appCompatEditText2, "password_input");
            if (String.valueOf(appCompatEditText2.getText()).length() <= 0) {
                z = false;
            }
        } else {
            z = false;
        }
        textView.setEnabled(z);
    }

    /**
     * Unlike the fragments' version, this searches the activity's whole window. A cached null
     * still counts as a miss and is looked up again.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onLoginRefused() {
        // Opens the refusal screen, then 500 ms later runs the clear step with this activity.
        NavigationHelper.instance.toRefuseLogin(this);
        ViewUtils.runDelayed(500L, new RefuseLoginClearCoroutine(this, null));
    }

    @Override
    public void initTitleBar(CustomTitleBar customTitleBar) {
        // The left view gets a LoginClickListener with 0 and this activity. The added register
        // text, given the id topbar_right_text, gets one with 1 and the title bar.
        if (customTitleBar != null) {
            customTitleBar.setTitle(getString(R.string.login));
            customTitleBar.getLeftView().setOnClickListener(new LoginClickListener(0, this));
            customTitleBar.addRightText(getString(R.string.register), R.id.topbar_right_text).setOnClickListener(new LoginClickListener(1, customTitleBar));
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogUtil.dismissLoading();
    }

    @Override
    public void showLoading(String str) {
        // The message is ignored. The dialog cannot be cancelled by the user and is closed through
        // dismissLoading.
        LoadingDialogUtil.showNonCancelableLoading(this, null);
    }

    @Override
    public void onLoginSuccess() {
        ToastManager.instance.getManager().showToast("登录成功");
        // Closes this screen after the toast is queued.
        finish();
    }

    /**
     * Static accessor that lets code outside the class re-check whether the login button should be
     * enabled.
     */
    public static final void access$updateLoginButton(LoginActivity loginActivity) {
        loginActivity.updateLoginButton();
    }
}
