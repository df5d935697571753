/*
 * View for RefuseLoginPresenter. loadData attaches this fragment as the presenter's view and asks
 * for the merchant info, which comes back through showMerchant to fill the QQ list. Views are
 * looked up lazily and cached by id in viewCache until clearCachedViews empties it.
 */
package com.fenrelor.wzgame.client.mine;

import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.client.model.MerchantInfo;
import com.fenrelor.wzgame.widget.nestlist.NestFullListView;

import java.util.HashMap;

import unnamed.FragmentInjector;
import unnamed.QqContactAdapter;
import unnamed.RefuseLoginPresenter;
import unnamed.RefuseLoginView;

/**
 * Shown when the account that logged in belongs to another channel: login is refused here, and
 * the page lists the QQ contacts of this app's merchant (a tap opens the chat).
 */
public final class RefuseLoginFragment extends CustomTitleBarFragment<RefuseLoginPresenter> implements RefuseLoginView {
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refuse_login;
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectRefuseLoginFragment(this);
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        super.initTitleBar(titleBar);
        if (titleBar != null) {
            titleBar.setTitle("登录受限");
        }
    }

    @Override
    public void loadData() {
        RefuseLoginPresenter presenter = getPresenter();
        // The view is attached before the request so the answer has a target.
        presenter.view = this;
        presenter.loadMerchantInfo();
    }

    @Override
    public void showMerchant(MerchantInfo merchantInfo) {
        // This must run while the root view exists, since findCachedView returns null before then.
        NestFullListView qqList = (NestFullListView) findCachedView(R.id.qq_list);
        qqList.setAdapter(new QqContactAdapter(this, merchantInfo, R.layout.item_contace_service_qq, merchantInfo.getQqList()));
    }

    /**
     * Same lazy cache as the profile page: it returns null while the root is absent, and a missing
     * id is stored as null and searched again next time.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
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
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

}
