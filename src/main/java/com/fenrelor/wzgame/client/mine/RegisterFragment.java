/*
 * Runs the sign-up screen, where a phone number, verification code and password are entered.
 * initViews attaches text watchers, click handlers and focus listeners, and loadData gives the
 * presenter this fragment as its view. updateRegisterButton lets the register button be pressed
 * only when all three fields have text. The presenter's calls decide what happens next: a
 * 60-second countdown on the code button, a dialog whose button offers to go to login, or a
 * success toast followed by the home screen. Views are found through findChildView's cache, which
 * onDestroyView empties.
 */
package com.fenrelor.wzgame.client.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.widget.ClearableEditText;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.HashMap;

import unnamed.DialogBuilder;
import unnamed.VerifyCodeTimer;
import unnamed.LoadingDialogUtil;
import unnamed.DialogFactory;
import unnamed.RegisterFocusListeners;
import unnamed.NavigationHelper;
import unnamed.ToastManager;
import unnamed.ViewUtils;
import unnamed.RegisterBackClickListener;
import unnamed.RegisterPhoneWatcher;
import unnamed.RegisterCodeWatcher;
import unnamed.RegisterPasswordWatcher;
import unnamed.FragmentInjector;
import unnamed.RegisterPhoneInputCoroutine;
import unnamed.RegisterSubmitCoroutine;
import unnamed.RegisterAgreementCoroutine;
import unnamed.RegisterPrivacyCoroutine;
import unnamed.RegisterRefuseLoginCoroutine;
import unnamed.RegisterDialogClickListener;
import unnamed.ProgressView;
import unnamed.RegisterPresenter;

/**
 * 注册界面
 */

public final class RegisterFragment extends CustomTitleBarFragment<RegisterPresenter> implements ProgressView {

    /**
     * Countdown on the get-code button that is running now, or null before the first one and after
     * onDestroyView; it is kept so a new countdown or the view teardown can cancel it.
     */
    public VerifyCodeTimer verifyCodeTimer;
    /**
     * Maps view ids to views found under the fragment's root view; findChildView creates it on
     * first use and clearCachedViews empties it.
     */
    public HashMap viewCache;

    /**
     * Static entry point that lets code outside this class run updateRegisterButton.
     */
    public static final void access$updateRegisterButton(RegisterFragment fragment) {
        fragment.updateRegisterButton();
    }

    @Override
    public void initViews() {
        super.initViews();
        //给输入框添加监听事件
        ((ClearableEditText) findChildView(R.id.phone_input)).addTextChangedListener(new RegisterPhoneWatcher(this));
        ((ClearableEditText) findChildView(R.id.code_input)).addTextChangedListener(new RegisterCodeWatcher(this));
        ((ClearableEditText) findChildView(R.id.password_input)).addTextChangedListener(new RegisterPasswordWatcher(this));
        //给按钮添加监听
        ViewUtils.bindClick(((RoundTextView) findChildView(R.id.get_verify_code)), new RegisterPhoneInputCoroutine(this,  null));
        ViewUtils.bindClick(((TextView) findChildView(R.id.register_btn)), new RegisterSubmitCoroutine(this,  null));
        ViewUtils.bindClick(((TextView) findChildView(R.id.register_protocol)), new RegisterAgreementCoroutine(this, null));
        //给隐私政策添加监听
        ViewUtils.bindClick(((TextView) findChildView(R.id.privacy_protocol)), new RegisterPrivacyCoroutine(this, null));
        //输入框焦点变化监听
        ((ClearableEditText) findChildView(R.id.phone_input)).setOnFocusChangeListener(RegisterFocusListeners.phoneFocus);
        ((ClearableEditText) findChildView(R.id.code_input)).setOnFocusChangeListener(RegisterFocusListeners.codeFocus);
        ((ClearableEditText) findChildView(R.id.password_input)).setOnFocusChangeListener(RegisterFocusListeners.passwordFocus);
        // Passes the phone field to LoadingDialogUtil to show the soft keyboard, so typing starts
        // in the phone field.
        LoadingDialogUtil.showSoftInputDelayed(requireContext(), (ClearableEditText) findChildView(R.id.phone_input));
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectRegisterFragment(this);
    }

    @Override
    public void loadData() {
        // The presenter reports results through this reference, so callbacks such as showMessage
        // and hideLoading4 reach this screen only after loadData has run.
        getPresenter().view = this;

    }

    /**
     * 注册按钮是否可点击
     */
    public final void updateRegisterButton() {
        TextView registerBtn = (TextView) findChildView(R.id.register_btn);
        // The button is enabled only when the phone, password and code texts are all non-empty;
        // for example, phone "138" and password "abc" with an empty code give length 0 for the
        // code, so the button stays disabled.
        registerBtn.setEnabled(!(String.valueOf(((ClearableEditText) findChildView(R.id.phone_input)).getText()).length() <= 0 || String.valueOf(((ClearableEditText) findChildView(R.id.password_input)).getText()).length() <= 0 || String.valueOf(((ClearableEditText) findChildView(R.id.code_input)).getText()).length() <= 0));
    }

    @Override
    public void showNonCancelableLoading(String messages) {
        // getActivity() is null while the fragment is not attached, and that null is passed on
        // unchanged.
        LoadingDialogUtil.showNonCancelableLoading(getActivity(), messages);
    }

    @Override
    public void showMessage(@NonNull String msg) {
        FragmentActivity activity = getActivity();
        // The dialog is skipped when no activity is attached, because it needs one to be built.
        if (activity != null) {
            // The title is empty and msg is the body; the same msg is handed to the positive
            // button's listener.
            DialogBuilder dialog = DialogFactory.INSTANCE.createDialogWithTitle(activity, "", msg);
            dialog.setPositiveButton("去登录", new RegisterDialogClickListener(this,msg));
            // A null listener means "取消" only closes the dialog and does nothing more.
            dialog.setNegativeButton("取消", null);
            dialog.show();
        }
    }

    @Override
    public void showLoading() {
        // Schedules RegisterRefuseLoginCoroutine to run after 500 ms, then navigates to the
        // refuse-login page straight away without waiting for that delay.
        ViewUtils.launchDelayed(500L, new RegisterRefuseLoginCoroutine(this,  null));
        NavigationHelper.INSTANCE.toRefuseLogin(requireContext());
    }

    @Override
    public void hideLoading4() {
        // Cancels any earlier countdown so that two timers never update the same button.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
        // Runs 60000 ms with a tick every 1000 ms, which gives 60 ticks on the get-code button,
        // and uses "重新获取" as its label text.
        verifyCodeTimer = new VerifyCodeTimer(60000L, 1000L, (RoundTextView) findChildView(R.id.get_verify_code), "重新获取");
        verifyCodeTimer.start();
    }

    @Override
    public void showRetry() {
        ToastManager.Companion.getInstance().show("注册成功");
        Context context = getContext();
        if (context != null) {
            // Going home only happens when a context exists; the toast above is shown either way.
            NavigationHelper.toHome$default(NavigationHelper.INSTANCE, context, null, 2);
        }
    }

    @Override
    public void initTitleBar(@Nullable CustomTitleBar toolbar) {
        // With a null toolbar neither the title nor the back handler is set.
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.register));
            toolbar.getBackView().setOnClickListener(new RegisterBackClickListener(this));
        }
    }

    @Override
    public void clearCachedViews() {
        // Emptying the cache stops lookups made after the view is recreated from returning views
        // of the destroyed hierarchy.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    /**
     * Returns the cached view for id, or searches the current root view and caches the result. It
     * returns null without caching when there is no root view yet or any more. A failed search
     * stores null, so the next call searches again.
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
    public void onDestroyView() {
        // The countdown is stopped before the view goes away so its ticks no longer touch the
        // destroyed button.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
        super.onDestroyView();
        // The cache is cleared after super so that a later view does not reuse views from this
        // one.
        clearCachedViews();
    }
}
