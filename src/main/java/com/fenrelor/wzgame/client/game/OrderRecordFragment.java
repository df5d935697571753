/*
 * Hosts the two order-record pages in a ViewPager with a tab strip above it. Both are built in
 * initViews with labels in the same order as the pages, so a tab index and a page index always
 * mean the same page. Tab taps go to OrderRecordPagerListener, and swipes move the tab back
 * through a page-change listener. Views are looked up once through findCachedView and kept in
 * viewCache until clearCachedViews empties it.
 */
package com.fenrelor.wzgame.client.game;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.adapter.LazyViewPagerAdapter;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.widget.tab.CommonTabLayout;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.DefaultPresenter;
import unnamed.FragmentPage;
import unnamed.OrderRecordPagerListener;

/**
 * The order records: official-platform orders and other-platform orders, one tab each. The tab
 * strip moves the pager (OrderRecordPagerListener) and follows it when paged by swiping.
 */
public final class OrderRecordFragment extends CustomTitleBarFragment<DefaultPresenter> {
    /**
     * Map from view resource id to the view found for it. It is created lazily on the first
     * lookup.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_record;
    }

    @Override
    public void initInjector() {
        // The page itself loads nothing; each tab's fragment has its own presenter.
        this.presenter = new DefaultPresenter();
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        super.initTitleBar(titleBar);
        if (titleBar != null) {
            titleBar.setTitle("订单记录");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        LazyViewPagerAdapter adapter = new LazyViewPagerAdapter(getChildFragmentManager());
        adapter.addPage(new FragmentPage(new OrderRecordOfficialFragment(), "官方平台"));
        adapter.addPage(new FragmentPage(new OrderRecordOthersFragment(), "其他平台"));
        ViewPager viewPager = (ViewPager) findCachedView(R.id.vp);
        viewPager.setAdapter(adapter);

        final CommonTabLayout tabLayout = (CommonTabLayout) findCachedView(R.id.tab_layout);
        // These labels must stay in the order the pages were added above: index 0 is the official
        // page and index 1 is the others page.
        tabLayout.setTabData(Arrays.asList("官方平台", "其他平台"));
        tabLayout.setOnTabSelectListener(new OrderRecordPagerListener(this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip on the page reached by swiping, so tabs and pages do not
                // drift apart.
                tabLayout.setCurrentTab(position);
            }
        });
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the fragment's view exists, nothing is cached and null is returned, so a
            // later call looks the id up again.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // If findViewById returns null, that null is stored, and the null check above sends
            // the next call to a fresh lookup.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

}
