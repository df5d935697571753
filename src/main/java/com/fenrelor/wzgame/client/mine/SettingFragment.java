/*
 * Runs the settings screen: cache size and clearing, a reset-password entry, logout, and analytics
 * events for the logout clicks. initViews binds click handlers, shows the reset-password and
 * logout entries only for a logged-in user, and subscribes the presenter to LoginStatusEvent on
 * its event bus. It then asks the presenter for the cache size, which comes back through
 * showCacheSize. The presenter, linked in loadData, also calls onCacheCleared, onLogoutSuccess and
 * onSessionClosed. Going to the reset-password page through toUserResetPasswordPage passes through
 * an AspectJ join point that BusinessAspect's around advice wraps.
 */
package com.fenrelor.wzgame.client.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.client.mine.mvp.SettingLoginStatusConsumer;

import java.util.HashMap;

import unnamed.BusinessAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import unnamed.ResetPasswordPageClosure;
import unnamed.SettingBackClickListener;
import unnamed.SettingFragmentInitAction;
import unnamed.SettingLogoutConfirmAction;
import unnamed.SettingPresenter;
import unnamed.SettingView;
import unnamed.SettingViewCreatedCoroutine;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.ToastManager;
import unnamed.AuthManager;
import unnamed.NavigationHelper;
import unnamed.ViewUtils;
import unnamed.LoginStatusEvent;
import unnamed.FragmentInjector;

public final class SettingFragment extends CustomTitleBarFragment<SettingPresenter> implements SettingView {

    /**
     * Fixed description of the execution of toUserResetPasswordPage; the static block below builds
     * it once, and every call reuses it to make its join point.
     */
    public static final JoinPoint.StaticPart RESET_PASSWORD_STATIC_PART;
    /**
     * Id-to-view cache, created by findChildView on first use and emptied by clearCachedViews.
     */
    public HashMap viewCache;

    static {
        Factory factory = new Factory("SettingFragment.kt", SettingFragment.class);
        RESET_PASSWORD_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("12", "toUserResetPasswordPage", "com.fenrelor.wzgame.client.mine.SettingFragment",
                        "android.content.Context", "context", "", "void"), 66);
    }

    /**
     * Static entry point that lets code outside this class record the logout click.
     */
    public static final void access$reportLogoutClick(SettingFragment fragment) {
        fragment.reportLogoutClick();
    }

    /**
     * Static entry point that lets code outside this class record the logout confirmation.
     */
    public static final void access$reportLogoutConfirmClick(SettingFragment fragment) {
        fragment.reportLogoutConfirmClick();
    }

    @Override
    public void initViews() {
        super.initViews();
        ConstraintLayout cleanCache = (ConstraintLayout) findChildView(R.id.layout_clean_cache);
        // The clean-cache row stays disabled until showCacheSize supplies a size, so clearing
        // cannot start before one is known.
        cleanCache.setEnabled(false);
        ViewUtils.bindClick(((ConstraintLayout) findChildView(R.id.layout_clean_cache)), new SettingViewCreatedCoroutine(this,  null));

        Group resetPasswordGroup = (Group) findChildView(R.id.group_reset_password);
        // The reset-password group is shown only when logged in; the logout button is hidden by
        // the separate check below for the same state.
        resetPasswordGroup.setVisibility(AuthManager.Companion.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        ViewUtils.bindClick(((ConstraintLayout) findChildView(R.id.layout_reset_password)), new SettingFragmentInitAction(this,  null));
        ViewUtils.bindClick(((TextView) findChildView(R.id.logout_btn)), new SettingLogoutConfirmAction(this,  null));
        if (!AuthManager.Companion.getInstance().isLoggedIn()) {
            TextView logout = (TextView) findChildView(R.id.logout_btn);
            logout.setVisibility(View.GONE);
        }
        SettingPresenter presenter = getPresenter();
        // The event-bus subscription is handed to the presenter's addSubscription rather than kept
        // by this fragment; SettingLoginStatusConsumer receives the presenter.
        presenter.addSubscription(presenter.eventBus.subscribe(LoginStatusEvent.class,
                new SettingLoginStatusConsumer(presenter)));
        // The result comes back asynchronously through showCacheSize, which also enables the
        // clean-cache row.
        getPresenter().loadCacheSize();
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectSettingFragment(this);
    }

    @Override
    public void loadData() {
        SettingPresenter presenter = getPresenter();
        presenter.view = this;
    }

    public final void reportLogoutClick() {
        // Records an event using the page name and the action name, both read from string
        // resources.
        SimpleCacheHelper.recordEventWithExtra(
                ResourceUtils.getString(R.string.Settings_Page),
                ResourceUtils.getString(R.string.Settings_Logout_Click));
    }

    public final void reportLogoutConfirmClick() {
        SimpleCacheHelper.recordEventWithExtra(
                ResourceUtils.getString(R.string.Settings_Page),
                ResourceUtils.getString(R.string.Settings_Logout_Confirm_Click));
    }

    /**
     * 更新缓存大小UI
     */
    @Override
    public void showCacheSize(@NonNull String size) {
        ConstraintLayout cleanCache = (ConstraintLayout) findChildView(R.id.layout_clean_cache);
        cleanCache.setEnabled(true);
        TextView cacheSize = (TextView) findChildView(R.id.cache_size);
        // Appends " >" to the given size; for example, "12MB" is shown as "12MB >".
        cacheSize.setText(size + " " + ">");
    }

    @Override
    public void onSessionClosed() {
        finishActivity();
    }

    @Override
    public void onLogoutSuccess() {
        ToastManager.Companion.getInstance().show("登出成功");
        finishActivity();
    }

    @Override
    public void onCacheCleared() {
        TextView cacheSize = (TextView) findChildView(R.id.cache_size);
        // Shows "暂无缓存 >" and then disables the row again, so clearing cannot run twice until a new
        // size enables it.
        cacheSize.setText("暂无缓存" + " " + ">");

        ToastManager.Companion.getInstance().show("成功清除缓存");
        ConstraintLayout cleanCache = (ConstraintLayout) findChildView(R.id.layout_clean_cache);
        cleanCache.setEnabled(false);
    }

    /**
     * Static entry point that lets code outside this class call toUserResetPasswordPage with a
     * context.
     */
    public static final void access$toUserResetPasswordPage(SettingFragment fragment, Context context) {
        fragment.toUserResetPasswordPage(context);
    }

    /**
     * Navigates straight to the reset-password page, without building a join point or calling the
     * aspect.
     */
    public static final void openResetPasswordPage(Context context) {
        NavigationHelper.INSTANCE.toResetPassword(context);
    }

    @Override
    public void initTitleBar(@Nullable CustomTitleBar toolbar) {
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.setting));
            toolbar.getBackView().setOnClickListener(new SettingBackClickListener(this));
        }
    }

    /**
     * 跳转修改密码页，经由切面处理后执行
     */
    public final void toUserResetPasswordPage(Context context) {
        try {
            // The join point has this as both the current and the target object, and context as
            // its single argument.
            JoinPoint joinPoint = Factory.makeJP(RESET_PASSWORD_STATIC_PART, this, this, context);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, context, joinPoint};
            // The fragment, the context and the join point are packed into the closure, and
            // BusinessAspect's around advice receives it.
            aspect.around(new ResetPasswordPageClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything thrown, checked exceptions included, is thrown again unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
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
        return R.layout.fragment_setting;
    }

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
        // With no countdown on this screen, teardown is only the base class work followed by
        // emptying the view cache.
        super.onDestroyView();
        clearCachedViews();
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The method
     * never returns normally; its return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
