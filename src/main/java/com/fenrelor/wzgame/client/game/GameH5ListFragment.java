/*
 * Shows a list of H5 games under a custom title bar. loadData() makes this fragment the injected
 * GameLabelPresenter's view, and loadData(Bundle) shows the loading state and asks the presenter
 * for game labels. Results come back through onH5GamesLoaded, which fills the items that
 * GameInfoBinder renders. A refresh reaches onDataReceived, which repeats the same request.
 */
package com.fenrelor.wzgame.client.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ListSource;
import unnamed.GameLabelView;
import unnamed.GameLabelPresenter;
import unnamed.FragmentInjector;
import unnamed.GameInfoBinder;
import unnamed.ViewHolderDelegate;
import unnamed.H5ListTitleButtonClickListener;

public final class GameH5ListFragment extends SimpleMultiTypeCustomTitleBarListFragment<GameLabelPresenter> implements GameLabelView {
   public HashMap viewCache15;
   /**
    * Used both as the title bar text and as the page title, so changing it renames both.
    */
   public String tag = "H5";

   @Override
   public void initInjector() {
      // Takes the GameLabelPresenter from the injector component and assigns it to presenter
      // directly, instead of calling an inject method as the other list fragments do.
      this.presenter = ((FragmentInjector)this.buildComponent()).getGameLabelPresenter();
   }

   @Override
   public boolean isLazyLoadEnabled() {
      return true;
   }

   @Override
   public void loadData() {
      // Makes this fragment the presenter's view so that callbacks such as onH5GamesLoaded reach
      // it.
      this.getPresenter().view = this;
   }

   @Override
   public void hideProgress() {
   }

   @Override
   public void showProgress(String msg) {
   }

   @Override
   public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
      LinkedHashMap binders = new LinkedHashMap();
      // GameInfo is the only row type; the binder gets the ListSource.H5GameList tag and the
      // presenter, while the search page builds the same binder with ListSource.GameSearchList.
      binders.put(GameInfo.class, new GameInfoBinder(ListSource.H5GameList, this.getPresenter()));
      return binders;
   }

   @Override
   public void initTitleBar(CustomTitleBar titleBar) {
      super.initTitleBar(titleBar);
      // A null titleBar skips both the title and the left button listener.
      if (titleBar != null) {
         titleBar.setTitle(this.tag);
      }

      if (titleBar != null) {
         ImageButton button = titleBar.getLeftImageButton();
         if (button != null) {
            button.setOnClickListener(new H5ListTitleButtonClickListener(this));
         }
      }

   }

   @Override
   public void onH5GamesLoaded(List<GameInfo> list) {
      // A null list is rejected with an exception before the refresh state or the items are
      // touched.
      if (list == null) {
         Intrinsics.checkNotNullParameter(null, "list");
         throw null;
      }
      // finishRefresh runs before the empty check, so it happens for empty and non-empty results
      // alike, and runBlocking is likewise called on both paths.
      this.finishRefresh();
      if (!list.isEmpty()) {
         this.getItems().clear();
         this.getItems().addAll(list);
      } else {
         SimpleMultiTypeListFragment.setEmptyHint$default(this, "暂无游戏", false, 2, null);
      }

      this.runBlocking();
   }

   @Override
   public TTDataListView findDataListView(View rootView) {
      if (rootView == null) {
         Intrinsics.checkNotNullParameter(null, "rootView");
         throw null;
      }
      // The view_full_list layout must hold a TTDataListView with id recycler_view, or the cast
      // below fails with a ClassCastException.
      View listView = rootView.findViewById(R.id.recycler_view);
      Intrinsics.checkNotNullExpressionValue(listView, "rootView.findViewById(R.id.recycler_view)");
      return (TTDataListView)listView;
   }

   @Override
   public void onDataReceived(List<?> list) {
      // A refresh repeats the same label request that loadData(Bundle) makes on first load.
      this.getPresenter().loadGameLabels();
   }

   @Override
   public String getPageTitle() {
      return this.tag;
   }

   @Override
   public void loadData(Bundle bundle) {
      super.loadData(bundle);
      this.showLoading();
      this.getPresenter().loadGameLabels();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The view cache is cleared after the base class has torn the view down.
      this.clearCachedViews();
   }

   @Override
   public int getLayoutId() {
      return R.layout.view_full_list;
   }

   @Override
   public void clearCachedViews() {
      HashMap cache = this.viewCache15;
      if (cache != null) {
         cache.clear();
      }

   }
}
