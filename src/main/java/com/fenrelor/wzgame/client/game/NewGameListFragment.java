/*
 * Shows the new-games list under a custom title bar. initViews and every onDataReceived ask
 * GameListPresenter for page 0. The presenter answers through onGamesLoaded, which replaces all
 * items with GameInfo rows drawn by NewGameBinder. loadData() makes this fragment the presenter's
 * view.
 */
package com.fenrelor.wzgame.client.game;

import android.os.Bundle;
import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.app.toolbar.UIAlphaImageButton;
import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NewGameListToolbarCoroutine;
import unnamed.NewGameBinder;
import unnamed.GameListCallback;
import unnamed.GameListPresenter;
import unnamed.ViewUtils;
import unnamed.FragmentInjector;
import unnamed.ViewHolderDelegate;

public final class NewGameListFragment extends SimpleMultiTypeCustomTitleBarListFragment<GameListPresenter> implements GameListCallback {
   public HashMap viewCache20;

   @Override
   public void initViews() {
      super.initViews();
      // Only page 0 is ever requested in this class, here and on refresh.
      this.getPresenter().loadPage(0);
   }

   @Override
   public void initInjector() {
      ((FragmentInjector)this.buildComponent()).injectNewGameListFragment(this);
   }

   @Override
   public void loadData() {
      // Makes this fragment the presenter's view so that onGamesLoaded reaches it.
      this.getPresenter().view = this;
   }

   @Override
   public void showProgress(String msg) {
   }

   @Override
   public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
      LinkedHashMap binders = new LinkedHashMap();
      // GameInfo is the only row type, and its binder gets the presenter.
      binders.put(GameInfo.class, new NewGameBinder(this.getPresenter()));
      return binders;
   }

   @Override
   public void initTitleBar(CustomTitleBar titleBar) {
      super.initTitleBar(titleBar);
      if (titleBar != null) {
         // A fixed title; the clicks on the left image button are then routed to
         // NewGameListToolbarCoroutine.
         titleBar.setTitle("新游");
      }

      if (titleBar != null) {
         UIAlphaImageButton button = titleBar.getLeftImageButton();
         if (button != null) {
            ViewUtils.onClick(button, new NewGameListToolbarCoroutine(this, null));
         }
      }

   }

   @Override
   public TTDataListView findDataListView(View rootView) {
      if (rootView == null) {
         Intrinsics.checkNotNullParameter(null, "rootView");
         throw null;
      }
      View listView = rootView.findViewById(R.id.recycler_view);
      Intrinsics.checkNotNullExpressionValue(listView, "rootView.findViewById(R.id.recycler_view)");
      return (TTDataListView)listView;
   }

   @Override
   public void onDataReceived(List<?> list) {
      // A refresh reloads page 0, and the result replaces the whole list.
      this.getPresenter().loadPage(0);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onGamesLoaded(List<GameInfo> gameList) {
      // A null list is rejected with an exception before the refresh state or the items change.
      if (gameList == null) {
         Intrinsics.checkNotNullParameter(null, "gameList");
         throw null;
      }
      this.finishRefresh();
      // Items are cleared before the empty check, so an empty result leaves an empty list with the
      // hint instead of the old rows.
      this.getItems().clear();
      if (!gameList.isEmpty()) {
         this.getItems().addAll(gameList);
      } else {
         SimpleMultiTypeListFragment.setEmptyHint$default(this, "暂无游戏", false, 2, null);
      }

      this.runBlocking();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearCachedViews();
   }

   @Override
   public int getLayoutId() {
      return R.layout.view_full_list;
   }

   @Override
   public void clearCachedViews() {
      HashMap cache = this.viewCache20;
      if (cache != null) {
         cache.clear();
      }

   }
}
