/*
 * Fragment base that places a subclass's content inside a drawer layout with a user panel, and
 * adds a 32dp avatar to the title bar that runs a drawer toggle action. When views are set up, it
 * reads one snapshot of the login state. That snapshot decides between the user's avatar URL and a
 * placeholder image, and between showing the user-name view or the login button. The title bar
 * avatar is chosen the same way. Views are looked up through findCachedView, whose id-to-view map
 * is cleared in onDestroyView. The back handler closes an open drawer before anything else.
 */
package com.fenrelor.wzgame.base.toolbar.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.widget.ItemUStyle;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AuthManager;
import unnamed.BaseMarker;
import unnamed.BasePresenter;
import unnamed.ClickHandler;
import unnamed.DrawerToggleAction;
import unnamed.ImageLoader;
import unnamed.NavigationHelper;
import unnamed.ViewUtils;

public abstract class UserDrawerTitleBarFragment<P extends BasePresenter<?>> extends CustomTitleBarFragment<P> implements BaseMarker, View.OnClickListener, ClickHandler {

    /**
     * Lazily created map from an Integer view id to the View found for it. It is a raw type, so
     * the casts happen in findCachedView and its callers.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.view_user_drawer;
    }

    @Override
    public boolean shouldWrapTitleBar() {
        return true;
    }

    @Override
    public void initViews() {
        // This needs the fragment view to exist. Before that, findCachedView returns null, and the
        // casts and calls below then throw NullPointerException.
        super.initViews();
        // One snapshot is read so that the login flag and the auth info come from the same moment.
        final AuthManager.LoginState state = AuthManager.LoginState.getInstance().snapshot();
        final boolean isLoggedIn = state.loggedIn;
        final AuthInfo authInfo = state.authInfo;
        // Being logged in without auth info is treated like being logged out, so the placeholder
        // and the login button are shown.
        if (isLoggedIn && authInfo != null) {
            String avatarUrl = authInfo.getAvatarURL();
            // With a null URL nothing is loaded, so the avatar keeps whatever image it already
            // had.
            if (avatarUrl != null) {
                ImageLoader.INSTANCE.loadUrl(avatarUrl, (SimpleDraweeView) findCachedView(R.id.avatar));
            }
            ((TextView) findCachedView(R.id.user_name)).setVisibility(View.VISIBLE);
            ((RoundTextView) findCachedView(R.id.login_btn)).setVisibility(View.GONE);
        } else {
            ImageLoader.INSTANCE.loadResource(((SimpleDraweeView) findCachedView(R.id.avatar)).getContext(), R.mipmap.ic_user, (SimpleDraweeView) findCachedView(R.id.avatar));
            ((TextView) findCachedView(R.id.user_name)).setVisibility(View.GONE);
            ((RoundTextView) findCachedView(R.id.login_btn)).setVisibility(View.VISIBLE);
        }

        ((RoundTextView) findCachedView(R.id.login_btn)).setOnClickListener(this);
        ((SimpleDraweeView) findCachedView(R.id.avatar)).setOnClickListener(this);
        ((ItemUStyle) findCachedView(R.id.order_record)).setOnClickListener(this);
        ((ItemUStyle) findCachedView(R.id.my_pkg)).setOnClickListener(this);
        ((ItemUStyle) findCachedView(R.id.user_qa)).setOnClickListener(this);
        ((ItemUStyle) findCachedView(R.id.contact_service)).setOnClickListener(this);
        ((ItemUStyle) findCachedView(R.id.setting)).setOnClickListener(this);
        ((ItemUStyle) findCachedView(R.id.current_version)).setOnClickListener(this);
        ((ItemUStyle) findCachedView(R.id.share)).setOnClickListener(this);
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        if (titleBar != null) {
            final AuthManager.LoginState state = AuthManager.LoginState.getInstance().snapshot();
            final boolean isLoggedIn = state.loggedIn;
            final AuthInfo authInfo = state.authInfo;
            // A new image view is created for the title bar. It is separate from the R.id.avatar
            // view in the drawer panel, and both are filled from the same login snapshot rules.
            final SimpleDraweeView view = new SimpleDraweeView(titleBar.getContext());
            if (isLoggedIn && authInfo != null) {
                final String url = authInfo.getAvatarURL();
                if (url != null) {
                    ImageLoader.INSTANCE.loadUrlFitted(url, view);
                }
            } else {
                ImageLoader.INSTANCE.loadResource(titleBar.getContext(), R.mipmap.ic_user, view);
            }

            final Context context = view.getContext();
            // The 32dp size, converted by ViewUtils.dpToPx, is used for both width and height.
            // This gives a square image centred vertically in the bar.
            final int length = ViewUtils.dpToPx(context, 32.0F);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(length, length);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);

            titleBar.addView(view, R.id.topbar_left_image, lp);
            // Clicking the title bar avatar runs a DrawerToggleAction created with this fragment.
            ViewUtils.setClickAction(view, new DrawerToggleAction(null, this));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }
        // The avatar opens login only for a logged-out user, while the login button opens it every
        // time. Other ids take no action in this method.
        switch (v.getId()) {
            case com.fenrelor.game38.R.id.avatar: {
                if (!AuthManager.LoginState.getInstance().snapshot().loggedIn) {
                    NavigationHelper navHelper = NavigationHelper.INSTANCE;
                    Context context = getContext();
                    // getContext() returns null when the fragment is not attached. That case ends
                    // in an exception instead of a silent return.
                    if (context != null) {
                        Intrinsics.checkNotNullExpressionValue(context, "this.context!!");
                        navHelper.toLogin(context);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                break;
            }
            case com.fenrelor.game38.R.id.login_btn: {
                NavigationHelper navHelper = NavigationHelper.INSTANCE;
                Context context = getContext();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "this.context!!");
                    navHelper.toLogin(context);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // The parent builds the root from getLayoutId(). The subclass layout is then inflated into
        // the drawer's content container.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            final ViewGroup contentContainer = rootView.findViewById(R.id.user_draw_content_container);
            if (contentContainer != null) {
                // The subclass layout is inflated with no parent, so layout_ attributes on its
                // root are not applied, and addView gives it the container's default parameters.
                // If the container id is missing from the root, nothing is added.
                final View contentView = inflater.inflate(getContentLayoutId(), null, false);
                contentContainer.addView(contentView);
            }
        }
        return rootView;
    }

    /**
     * 第一步，抽屉打开的情况下，优先关闭抽屉
     *
     * @return 返回false嘛是没有抽屉动作，否则就是关闭抽屉
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        // Returning true tells the caller the press was used up by closing the START drawer.
        // Returning false leaves back handling to the caller.
        if (((DrawerLayout) findCachedView(R.id.user_drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findCachedView(R.id.user_drawer_layout)).closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    @LayoutRes
    public abstract int getContentLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super so that references to views from the destroyed hierarchy are
        // dropped. The next findCachedView call looks them up again in the new view.
        clearCachedViews();
    }

    /**
     * Returns the cached view for an id, or finds it in getView() and caches the result. While
     * there is no view, getView() is null and null is returned without caching. An id absent from
     * the layout caches null, so its lookup is repeated on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null){
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            } else {
                view = view1.findViewById(id);
                this.viewCache.put(Integer.valueOf(id), view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void clearCachedViews() {
        if (this.viewCache != null) this.viewCache.clear();
    }
}
