/*
 * Lists game servers for one tag, passed in through the "extra_new_server_tag" argument that
 * newInstance sets. onCreate reads the tag and, when it is missing, shows an error toast and
 * finishes the activity. initViews and refreshes load servers for the tag through
 * NewGameServerPresenter. onServersLoaded replaces the list with ServiceInfo rows drawn by
 * GameServerBinder. Loading happens only while serverTag is non-null.
 */
package com.fenrelor.wzgame.client.game;

import android.os.Bundle;
import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListVPFragment;
import com.fenrelor.wzgame.client.model.ServiceInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GameServerBinder;
import unnamed.NewGameServerView;
import unnamed.NewGameServerPresenter;
import unnamed.FragmentInjector;
import unnamed.ViewHolderDelegate;

public final class NewGameServerListFragment extends SimpleMultiTypeListVPFragment<CustomTitleBar, NewGameServerPresenter> implements NewGameServerView {
   /**
    * Set from the arguments in onCreate; when it is null, initViews and onDataReceived load
    * nothing.
    */
   public String serverTag;
   public HashMap viewCache22;

   @Override
   public void initViews() {
      super.initViews();
      String tag;
      if ((tag = this.serverTag) != null) {
         // The loading state is shown only on this first load; refreshes through onDataReceived
         // skip it.
         this.showLoading();
         this.getPresenter().loadServers(tag);
      }

   }

   @Override
   public void initInjector() {
      // The presenter comes from getGameLabelListPresenter on the injector component and is
      // assigned directly.
      this.presenter = ((FragmentInjector)this.buildComponent()).getGameLabelListPresenter();
   }

   @Override
   public void loadData() {
      // Makes this fragment the presenter's view so that onServersLoaded reaches it.
      this.getPresenter().view = this;
   }

   @Override
   public void showProgress(String msg) {
   }

   @Override
   public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
      LinkedHashMap binders = new LinkedHashMap();
      // ServiceInfo is the only row type, and its binder gets the presenter.
      binders.put(ServiceInfo.class, new GameServerBinder(this.getPresenter()));
      return binders;
   }

   @Override
   public void onServersLoaded(List<ServiceInfo> serverList) {
      // A null list is rejected with an exception before the refresh state or the items change.
      if (serverList == null) {
         Intrinsics.checkNotNullParameter(null, "serverList");
         throw null;
      }
      this.finishRefresh();
      // Cleared before the empty check, so an empty result shows an empty list with the "暂无" hint
      // instead of the old servers.
      this.getItems().clear();
      if (!serverList.isEmpty()) {
         this.getItems().addAll(serverList);
      } else {
         SimpleMultiTypeListFragment.setEmptyHint$default(this, "暂无", false, 2, null);
      }

      this.runBlocking();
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
      String tag;
      if ((tag = this.serverTag) != null) {
         this.getPresenter().loadServers(tag);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments;
      // Missing arguments and a missing tag are handled the same way, with an error_arguments
      // toast and then finishActivity, and serverTag stays null in both cases.
      if ((arguments = this.getArguments()) == null) {
         String message = this.getString(R.string.error_arguments);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_arguments)");
         this.showToast(message);
         this.finishActivity();
      } else {
         this.serverTag = arguments.getString("extra_new_server_tag");
         if (this.serverTag == null) {
            String message = this.getString(R.string.error_arguments);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_arguments)");
            this.showToast(message);
            this.finishActivity();
         }

      }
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
      HashMap cache = this.viewCache22;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Stores the tag in the arguments under the key that onCreate reads back; a null tag throws
    * before the fragment is created.
    */
   public static final NewGameServerListFragment newInstance(String serverTag) {
      if (serverTag == null) {
         Intrinsics.checkNotNullParameter(null, "tag");
         throw null;
      }
      NewGameServerListFragment fragment = new NewGameServerListFragment();
      Bundle bundle = new Bundle();
      bundle.putString("extra_new_server_tag", serverTag);
      fragment.setArguments(bundle);
      return fragment;
   }
}
