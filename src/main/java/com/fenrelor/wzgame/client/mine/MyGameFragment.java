/*
 * Builds the "my game" tab: a title bar with an avatar and a hidden search box, and a ViewPager of
 * two pages, installed and downloading, linked to a sliding tab layout. initTitleBar creates
 * avatarView, and initViews and onResult only act on it once it is set. loadData makes this
 * fragment the AuthPresenter's view and subscribes to LoginStatusEvent on RxBus. Login state
 * reaches onResult, which shows either the avatar URL or a default icon. Views are looked up
 * through a per-id cache that is cleared when the view is destroyed.
 */
package com.fenrelor.wzgame.client.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.adapter.LazyViewPagerAdapter;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.client.BottomNavTabCustomTitleBarFragment;
import com.fenrelor.wzgame.client.mine.mvp.MyGameLoginStatusConsumer;
import com.fenrelor.wzgame.widget.tab.SlidingTabLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.RxBus;
import unnamed.FragmentPage;
import unnamed.SimpleCacheHelper;
import unnamed.LoginStatusEvent;
import unnamed.MyGameViewCoroutine;
import unnamed.CoroutinesKt;
import unnamed.ResultCallback2;
import unnamed.AuthPresenter;
import unnamed.ImageLoader;
import unnamed.FragmentInjector;

public final class MyGameFragment extends BottomNavTabCustomTitleBarFragment<AuthPresenter> implements ResultCallback2 {
    public HashMap viewCache;

    public SimpleDraweeView avatarView;

    /**
     * Static bridge that lets the anonymous page listener in initViews call trackTabClick.
     */
    public static final void access$trackTabClick(MyGameFragment fragment, int i) {
        fragment.trackTabClick(i);
    }

    /**
     * Positions follow the page order added in initViews: 0 is the installed page, 1 the
     * downloading page; any other position records nothing.
     */
    public final void trackTabClick(int i) {
        if (i == 0) {
            SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.MyGame_Main_Page), ResourceUtils.getString(R.string.MyGame_InstalledTab_Click));
        } else if (i == 1) {
            SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.MyGame_Main_Page), ResourceUtils.getString(R.string.MyGame_DownloadingTab_Click));
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Pages are added in this order, which fixes the tab positions that trackTabClick relies
        // on.
        LazyViewPagerAdapter lazyViewPagerAdapter = new LazyViewPagerAdapter(getChildFragmentManager());
        lazyViewPagerAdapter.addPage(new FragmentPage(new GameInstalledFragment(), getString(R.string.game_installed)));
        lazyViewPagerAdapter.addPage(new FragmentPage(new GameDownloadingFragment(), getString(R.string.game_downloading)));
        // avatarView is set in initTitleBar; if the title bar has not been built yet, the avatar
        // gets no click handler.
        SimpleDraweeView simpleDraweeView = this.avatarView;
        if (simpleDraweeView != null) {
            CoroutinesKt.onClick(simpleDraweeView, new MyGameViewCoroutine(null));
        }
        // findCachedView stores the pager, so the adapter, the tab layout and the page listener
        // below all work on the same ViewPager instance.
        ViewPager viewPager = (ViewPager) findCachedView(R.id.vp);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewPager, "vp");
        viewPager.setAdapter(lazyViewPagerAdapter);
        ((SlidingTabLayout) findCachedView(R.id.tab_layout)).setViewPager((ViewPager) findCachedView(R.id.vp));
        // Push the current login state and avatar to the attached view
        AuthPresenter presenter = getPresenter();
        // If loadData has not yet attached a view, nothing is pushed here.
        ResultCallback2 view = presenter.view;
        if (view != null) {
            view.onResult(presenter.authManager.isLoggedIn(), presenter.authManager.getAvatarUrl());
        }
        ((ViewPager) findCachedView(R.id.vp)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                MyGameFragment.access$trackTabClick(MyGameFragment.this, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {}

            @Override
            public void onPageScrolled(int i, float f, int i1) {}
        });
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectMyGameFragment(this);
    }

    @Override
    public void loadData() {
        AuthPresenter presenter = getPresenter();
        presenter.view = this;
        // The RxBus subscription is handed to the presenter through addDisposable, and each
        // LoginStatusEvent goes to a MyGameLoginStatusConsumer built from the presenter and this
        // fragment.
        presenter.addDisposable(RxBus.Companion.getInstance().subscribe(LoginStatusEvent.class, new MyGameLoginStatusConsumer(presenter, this)));
    }

    @Override
    public void onResult(boolean z, String str) {
        // A null avatar URL is rejected by the Kotlin check, which throws. When logged in, the URL
        // image is loaded; when logged out, the URL is ignored and the ic_user image is shown
        // instead. Nothing is drawn while avatarView is unset.
        if (str != null) {
            SimpleDraweeView simpleDraweeView = this.avatarView;
            if (simpleDraweeView != null) {
                if (z) {
                    ImageLoader.INSTANCE.loadImage(str, simpleDraweeView);
                } else {
                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                    Context context = simpleDraweeView.getContext();
                    Intrinsics.checkExpressionValueIsNotNull((Object) context, "it.context");
                    imageLoader.loadResource(context, R.mipmap.ic_user, simpleDraweeView);
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "avatarUrl");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views refer to the destroyed hierarchy; clearing them makes findCachedView search
        // the next view afresh.
        clearCachedViews();
    }

    /**
     * Status messages are ignored by this screen.
     */
    @Override
    public void showStatus(String str) {
    }

    public View findCachedView(int i) {
        // The map is created on first use. A hit returns the stored view; a miss searches the root
        // view and stores the result, even a null one. With no root view it returns null and
        // caches nothing. For example, the first findCachedView(R.id.vp) searches the hierarchy,
        // and later calls return that same object until clearCachedViews runs.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void initTitleBar(CustomTitleBar customTitleBar) {
        // Inflated without a parent, so its size comes from the full-width, wrap-height params
        // given to addCustomView below.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_title, null);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "title");
        View findViewById = inflate.findViewById(R.id.search_container);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "title.search_container");
        // The search box is hidden and takes no space.
        findViewById.setVisibility(View.GONE);
        this.avatarView = (SimpleDraweeView) inflate.findViewById(R.id.title_avatar);
        if (customTitleBar != null) {
            customTitleBar.reset();
            customTitleBar.addCustomView(inflate, R.id.title_search, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            customTitleBar.setTitle(getString(R.string.home_tab_my));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_tab_my_game;
    }
}
