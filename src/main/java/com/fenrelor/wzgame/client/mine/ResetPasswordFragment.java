/*
 * Runs the password-reset screen, with phone, verification-code and new-password fields. When
 * AuthManager reports a logged-in user with a non-blank phone, the phone field shows that number
 * formatted, cannot be edited, and the keyboard goes to the code field instead. Text watchers call
 * updateConfirmButton, and click handlers on the get-code and confirm buttons are bound through
 * ViewUtils. The presenter, linked in loadData, calls back startCountdown and onResetSuccess.
 * Views come from findChildView's id cache, which onDestroyView clears after stopping the
 * countdown.
 */
package com.fenrelor.wzgame.client.mine;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.widget.ClearableEditText;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.HashMap;

import unnamed.ResetPasswordPhoneWatcher;
import unnamed.ResetPasswordCodeWatcher;
import unnamed.ResetPasswordPasswordWatcher;
import unnamed.ResetPasswordSendCodeCoroutine;
import unnamed.ResetPasswordPresenter;
import unnamed.ResetPasswordSubmitCoroutine;
import unnamed.VerifyCodeTimer;
import unnamed.ResourceUtils;
import unnamed.LoadingDialogUtil;
import unnamed.ResetPasswordFocusListeners;
import unnamed.ToastManager;
import unnamed.AuthManager;
import unnamed.FragmentInjector;
import unnamed.StringUtils2;
import unnamed.ResetPasswordClickListener;
import unnamed.ViewUtils;
import unnamed.ResetPasswordView;

public final class ResetPasswordFragment extends CustomTitleBarFragment<ResetPasswordPresenter> implements ResetPasswordView {

    /**
     * Current 60-second countdown, kept so a restart or onDestroyView can cancel it; null when
     * none has started or after teardown.
     */
    public VerifyCodeTimer verifyCodeTimer;
    /**
     * Maps view ids to found views; created lazily by findChildView and emptied by
     * clearCachedViews.
     */
    public HashMap viewCache;

    /**
     * Static entry point that lets code outside this class run updateConfirmButton.
     */
    public static final void access$updateConfirmButton(ResetPasswordFragment fragment) {
        fragment.updateConfirmButton();
    }

    @Override
    public void initViews() {
        super.initViews();

        AuthManager.LoginState loginState = AuthManager.Companion.getInstance().getLoginState();
        boolean isLogin = loginState.loggedIn;
        AuthInfo authInfo = loginState.authInfo;
        String phone = authInfo != null ? authInfo.getPhone() : null;
        // The phone is prefilled only when all four checks pass; for example, a logged-in user
        // whose stored phone is blank gets the empty, editable field of the else branch.
        if (isLogin && authInfo != null && phone != null && !StringUtils2.isBlank(phone)) {

            ((ClearableEditText) findChildView(R.id.phone)).setDelBtnEnable(false);
            ((ClearableEditText) findChildView(R.id.phone)).setText(ResourceUtils.getFormattedString(R.string.current_user_phone, phone));
            // The int overload of setFocusable exists only from API 26, so it is guarded. The
            // boolean call below runs on every version, and blocking touch focus as well keeps the
            // prefilled number from being edited.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                findChildView(R.id.phone).setFocusable(View.NOT_FOCUSABLE);
            }
            findChildView(R.id.phone).setFocusable(false);
            findChildView(R.id.phone).setFocusableInTouchMode(false);
            // The phone is already filled in, so the keyboard is opened for the code field.
            LoadingDialogUtil.showSoftInputDelayed(findChildView(R.id.phone).getContext(), (ClearableEditText) findChildView(R.id.code_input));

        } else {
            // With no stored phone, the keyboard starts on the phone field.
            LoadingDialogUtil.showSoftInputDelayed(findChildView(R.id.phone).getContext(), (ClearableEditText) findChildView(R.id.phone));
        }
        ((ClearableEditText) findChildView(R.id.phone)).addTextChangedListener(new ResetPasswordPhoneWatcher(this));
        ((ClearableEditText) findChildView(R.id.code_input)).addTextChangedListener(new ResetPasswordCodeWatcher(this));
        ((ClearableEditText) findChildView(R.id.password_input)).addTextChangedListener(new ResetPasswordPasswordWatcher(this));
        ViewUtils.bindClick(((RoundTextView) findChildView(R.id.get_verify_code)), new ResetPasswordSendCodeCoroutine(this, ( null)));
        ViewUtils.bindClick(((TextView) findChildView(R.id.confirm_btn)), new ResetPasswordSubmitCoroutine(this, (null)));
        ((ClearableEditText) findChildView(R.id.phone)).setOnFocusChangeListener(ResetPasswordFocusListeners.phoneFocus);
        ((ClearableEditText) findChildView(R.id.code_input)).setOnFocusChangeListener(ResetPasswordFocusListeners.codeFocus);
        ((ClearableEditText) findChildView(R.id.password_input)).setOnFocusChangeListener( ResetPasswordFocusListeners.passwordFocus);
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectResetPasswordFragment(this);
    }

    @Override
    public void loadData() {
        getPresenter().view = this;
    }

    public final void updateConfirmButton() {
        TextView confirmBtn = (TextView) findChildView(R.id.confirm_btn);
        // The button is enabled only when the password, code and phone fields all hold text. When
        // the phone was prefilled it is never empty, so the code and password alone decide; for
        // example, code "1234" with an empty password keeps the button disabled.
        confirmBtn.setEnabled(!(String.valueOf(((ClearableEditText) findChildView(R.id.password_input)).getText()).length() <= 0 || String.valueOf(((ClearableEditText) findChildView(R.id.code_input)).getText()).length() <= 0 || String.valueOf(((ClearableEditText) findChildView(R.id.phone)).getText()).length() <= 0));
    }

    @Override
    public void startCountdown() {
        // Any running countdown is cancelled first so that only one timer drives the get-code
        // button.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
        // Lasts 60000 ms and ticks every 1000 ms, which is 60 steps, on the get-code button with
        // label text "重新获取".
        verifyCodeTimer = new VerifyCodeTimer(60000L, 1000L, (RoundTextView) findChildView(R.id.get_verify_code), "重新获取");
        verifyCodeTimer.start();
    }

    @Override
    public void onResetSuccess() {
        ToastManager.Companion.getInstance().show("修改成功");
        // After the success toast, the hosting activity is closed instead of moving to another
        // page.
        finishActivity();
    }

    @Override
    public void initTitleBar(@Nullable CustomTitleBar toolbar) {
        // The title and back handler are set only when a toolbar is supplied.
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.reset_password));
            toolbar.getBackView().setOnClickListener(new ResetPasswordClickListener(this));
        }
    }

    @Override
    public void clearCachedViews() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    /**
     * Returns the cached view or searches the root view and caches it; with no root view it
     * returns null and caches nothing, and a failed search caches null, so it is tried again next
     * time.
     */
    public View findChildView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showNonCancelableLoading(String messages) {}

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the views are torn down and the cache is cleared
        // afterwards, so nothing keeps pointing at the old views.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
        super.onDestroyView();
        clearCachedViews();
    }

}
