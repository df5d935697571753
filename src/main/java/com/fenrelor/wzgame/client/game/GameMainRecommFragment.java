/*
 * Builds the game home recommendation page as a multi-type list of banner, topic guide, image and
 * group rows. On first load, loadCachedHome passes any cached home data to the presenter, then
 * shows loading and asks HomePresenter for fresh data. The presenter pushes rows back through
 * setItems2, which replaces the whole list. A refresh calls loadHomeData again and skips the
 * cache.
 */
package com.fenrelor.wzgame.client.game;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeListVPFragment;
import com.fenrelor.wzgame.client.game.adapter.GameMainRecommGroupListBinder;
import com.fenrelor.wzgame.client.game.adapter.GameMainRecommImageBinder;
import com.fenrelor.wzgame.client.game.adapter.GameMainRecommTopBannerBinder;
import com.fenrelor.wzgame.client.game.adapter.GameMainRecommTopicGuideBinder;
import com.fenrelor.wzgame.client.model.GameHomeInfo;
import com.fenrelor.wzgame.client.model.GameMainRecommGroupList;
import com.fenrelor.wzgame.client.model.GameMainRecommTopBanner;
import com.fenrelor.wzgame.client.model.GameMainRecommTopicList;
import com.fenrelor.wzgame.client.model.HomeItemImageInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemsListener;
import unnamed.HomePresenter;
import unnamed.MmkvStore;
import com.google.gson.JsonSyntaxException;
import unnamed.ViewUtils;
import unnamed.FragmentInjector;
import unnamed.StringUtils2;
import unnamed.ViewHolderDelegate;

public final class GameMainRecommFragment extends SimpleMultiTypeListVPFragment<CustomTitleBar, HomePresenter> implements ItemsListener {
   public HashMap viewCache17;

   @Override
   public void initInjector() {
      ((FragmentInjector)this.buildComponent()).injectGameMainRecommFragment(this);
   }

   @Override
   public boolean isLazyLoadEnabled() {
      return true;
   }

   @Override
   public void loadData() {
      this.getPresenter().view = this;
   }

   @Override
   public void showProgress(String msg) {
      this.showLoading();
   }

   @Override
   public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
      // Each key is the model class a list item must have to be drawn by that binder; the
      // LinkedHashMap keeps them in the order banner, topic guide, image, group list.
      LinkedHashMap binders = new LinkedHashMap();
      binders.put(GameMainRecommTopBanner.class, new GameMainRecommTopBannerBinder());
      binders.put(GameMainRecommTopicList.class, new GameMainRecommTopicGuideBinder());
      binders.put(HomeItemImageInfo.class, new GameMainRecommImageBinder());
      // The group list binder is the only one given the presenter.
      binders.put(GameMainRecommGroupList.class, new GameMainRecommGroupListBinder(this.getPresenter()));
      return binders;
   }

   @Override
   public void loadData(Bundle bundle) {
      super.loadData(bundle);
      // Cached content is handed to the presenter before the network request goes out, both inside
      // loadCachedHome.
      this.loadCachedHome();
   }

   @Override
   public void setItems2(List<? extends Object> items) {
      // A null list is rejected with an exception before the current rows are cleared.
      if (items == null) {
         Intrinsics.checkNotNullParameter(null, "items");
         throw null;
      }
      // Clears before adding, so each push from the presenter shows exactly the new rows and never
      // appends to the old ones.
      this.clearItems();
      this.addItems(items);
      this.runBlocking();
   }

   @Override
   public TTDataListView findDataListView(View rootView) {
      if (rootView == null) {
         Intrinsics.checkNotNullParameter(null, "rootView");
         throw null;
      }
      TTDataListView view = (TTDataListView)rootView.findViewById(R.id.recycler_view);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      RecyclerView recyclerView = view.getRecyclerView();
      Intrinsics.checkNotNullExpressionValue(recyclerView, "view.recyclerView");
      // With clipToPadding off, rows scroll through the 35dp bottom padding instead of being cut
      // off at its edge, so the last row can still scroll clear of the padding.
      recyclerView.setClipToPadding(false);
      view.getRecyclerView().setPadding(0, 0, 0, ViewUtils.dpToPx(view, 35.0F));
      return view;
   }

   @Override
   public void onDataReceived(List<?> list) {
      // A refresh goes straight to loadHomeData without reading the cache.
      this.getPresenter().loadHomeData();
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
      HashMap cache = this.viewCache17;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Passes cached home data to the presenter when there is any, then always starts a fresh load;
    * a null homeCacheKey throws before either step.
    */
   public void loadCachedHome() {
      HomePresenter homePresenter = this.getPresenter();
      String homeCacheKey = homePresenter.homeCacheKey;
      if (homeCacheKey != null) {
         MMKV mmkv = MmkvStore.mmkv;
         if (mmkv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mmkv");
            throw null;
         }
         // Show the cached home data first, then request fresh data.
         String gameHomeInfoCache = mmkv.a(homeCacheKey, "");
         // A null or blank value skips parsing, which leaves only the network load below.
         if (gameHomeInfoCache != null && !StringUtils2.isBlank(gameHomeInfoCache)) {
            try {
               // The cached string is parsed into GameHomeInfo and passed to the presenter's
               // showHomeInfo.
               GameHomeInfo homeInfo = ViewUtils.jsonParser().fromJson(gameHomeInfoCache, GameHomeInfo.class);
               Intrinsics.checkNotNullExpressionValue(homeInfo, "gameHomeInfoCache");
               homePresenter.showHomeInfo(homeInfo);
            } catch (JsonSyntaxException e) {
               e.printStackTrace();
            }
         }

         // Runs whether or not the cache was usable, so the loading state shows even when cached
         // rows are already on screen.
         this.showLoading();
         this.getPresenter().loadHomeData();
      } else {
         // With no cache key the method throws here, so neither the cached nor the fresh load is
         // attempted.
         Intrinsics.checkNotNullParameter(null, "key");
         throw null;
      }
   }
}
