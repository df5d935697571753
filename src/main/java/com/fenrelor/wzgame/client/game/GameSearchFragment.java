/*
 * Runs the game search page, with a search box built into the title bar and a list below it for
 * promoted games, recommendations or search results. onCreate links the presenter to this fragment
 * and reads an optional recommended keyword. initTitleBar uses that keyword as the box's hint and
 * wires focus, text, editor-action, click and cancel handlers, and onActivityCreated requests the
 * promoted games. Results arrive through onSearchResult and showSearchRecommend, each of which
 * replaces the list. The static helpers at the end let callers outside the class append to, clear
 * or finish the list, read the keyword or record click events.
 */
package com.fenrelor.wzgame.client.game;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.client.game.adapter.GameSearchBinder;
import com.fenrelor.wzgame.client.game.mvp.SearchPromoGameSuccessConsumer;
import com.fenrelor.wzgame.client.game.mvp.SearchPromoGameErrorConsumer;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameInfoList;
import com.fenrelor.wzgame.client.model.GameNameSelectInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchFocusListener;
import unnamed.GameSearchTextWatcher;
import unnamed.GameSearchEditorActionListener;
import unnamed.SearchViewClickAction;
import unnamed.ListSource;
import unnamed.SearchCancelClickAction;
import unnamed.GameNameSearchAdapter;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.LoadingDialogUtil;
import unnamed.ApiService;
import unnamed.GameCardView;
import unnamed.GameCardPresenter2;
import unnamed.ViewUtils;
import unnamed.FragmentInjector;
import unnamed.GameInfoBinder;
import unnamed.StringUtils2;
import unnamed.ViewHolderDelegate;

public final class GameSearchFragment extends SimpleMultiTypeCustomTitleBarListFragment<GameCardPresenter2> implements GameCardView {
   /**
    * The inflated layout_search_item view placed in the title bar; it stays null until
    * initTitleBar runs with a non-null title bar.
    */
   public View searchView;
   /**
    * Found inside searchView; getInputSearch throws if it is read before initTitleBar has set it.
    */
   public EditText inputSearch;
   /**
    * Optional keyword from the "extra_recomm_search_key" argument, used as the search box hint
    * when not blank.
    */
   public String recommKey;
   public HashMap viewCache19;

   @Override
   public void initInjector() {
      ((FragmentInjector)this.buildComponent()).injectGameSearchFragment(this);
   }

   @Override
   public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
      LinkedHashMap binders = new LinkedHashMap();
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // GameInfoList rows are drawn by GameSearchBinder, single GameInfo rows by GameInfoBinder
      // tagged as search results, and GameNameSelectInfo rows by GameNameSearchAdapter;
      // requireContext throws if the fragment is not attached when this runs.
      binders.put(GameInfoList.class, new GameSearchBinder(context));
      binders.put(GameInfo.class, new GameInfoBinder(ListSource.GameSearchList, this.getPresenter()));
      context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      binders.put(GameNameSelectInfo.class, new GameNameSearchAdapter(context));
      return binders;
   }

   public final EditText getInputSearch() {
      EditText input = this.inputSearch;
      if (input != null) {
         return input;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("inputSearch");
         throw null;
      }
   }

   public final void reportCancelClick() {
      // Both report methods record an event with the Search_Page string and the clicked element's
      // string, read through ResourceUtils.
      SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Search_Page), ResourceUtils.getString(R.string.Main_Search_Cancl_Button_Click));
   }

   public final void reportSearchInputClick() {
      SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Search_Page), ResourceUtils.getString(R.string.Search_Input_Click));
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Pull to refresh is switched off for this page.
      this.setRefreshEnabled(false);
      String emptyHint = this.getString(R.string.null_you_wanted_game);
      Intrinsics.checkNotNullExpressionValue(emptyHint, "getString(R.string.null_you_wanted_game)");
      // Sets the empty-list hint from the null_you_wanted_game string.
      SimpleMultiTypeListFragment.setEmptyHint$default(this, emptyHint, false, 2, null);
      // Request the promoted games shown before any search.
      GameCardPresenter2 searchPresenter = this.getPresenter();
      GameCardView searchView = searchPresenter.view;
      // The promo request is made only when presenter.view is already set, which onCreate does;
      // the view goes to both consumers so that success and error each reach it.
      if (searchView != null) {
         // The API call is wrapped by applySchedulers and bindToLifecycle before subscribing, and
         // the returned Disposable is kept by the presenter through addDisposable.
         Disposable disposable = searchPresenter.bindToLifecycle(ViewUtils.applySchedulers(((ApiService)searchPresenter.requestManager).api.searchPromoGames()))
               .subscribe(new SearchPromoGameSuccessConsumer(searchView, searchPresenter),
               new SearchPromoGameErrorConsumer(searchView));
         Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.requestSe\u2026msg) }\n                })");
         searchPresenter.addDisposable(disposable);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // This has to be set here because onCreate runs before onActivityCreated, and the promo
      // request there checks presenter.view.
      this.getPresenter().view = this;
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         Intrinsics.checkNotNullExpressionValue(arguments, "arguments ?: return");
         // Missing arguments or a missing key leave recommKey null, and initTitleBar then uses the
         // default hint.
         this.recommKey = arguments.getString("extra_recomm_search_key", null);
      }

   }

   @Override
   public void showProgress(String msg) {
      // msg is not shown; the non-cancelable dialog is closed through hideProgress.
      LoadingDialogUtil.showNonCancelableLoading(this.requireContext(), null);
   }

   @Override
   public void onSearchResult(List<GameInfo> gameInfoList) {
      // A null list is rejected with an exception before the current rows are cleared.
      if (gameInfoList == null) {
         Intrinsics.checkNotNullParameter(null, "gameInfoList");
         throw null;
      }
      // Results replace whatever was shown, including promo or recommendation rows.
      this.clearItems();
      this.addItems(gameInfoList);
      this.runBlocking();
   }

   @Override
   public void initTitleBar(CustomTitleBar titleBar) {
      if (titleBar != null) {
         // Nothing is built when titleBar is null, which leaves searchView and inputSearch unset.
         View inflated = LayoutInflater.from(titleBar.getContext()).inflate(R.layout.layout_search_item, null);
         Intrinsics.checkNotNullExpressionValue(inflated, "LayoutInflater.from(cont…layout_search_item, null)");
         this.searchView = inflated;
         View searchView = this.searchView;
         if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
         }
         View inputView = searchView.findViewById(R.id.input_search);
         Intrinsics.checkNotNullExpressionValue(inputView, "searchView.findViewById(R.id.input_search)");
         this.inputSearch = (EditText)inputView;
         EditText input = this.inputSearch;
         if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputSearch");
            throw null;
         }
         input.setVisibility(View.VISIBLE);
         String recommKey = this.recommKey;
         // Example: with no extra_recomm_search_key argument, recommKey is null and the
         // input_wanted_game_name_hint string is used; a non-blank key becomes the hint itself.
         String hint = (recommKey == null || StringUtils2.isBlank(recommKey)) ? this.getString(R.string.input_wanted_game_name_hint) : this.recommKey;
         EditText hintInput = this.inputSearch;
         if (hintInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputSearch");
            throw null;
         }
         hintInput.setHint(hint);
         View clickView = this.searchView;
         if (clickView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
         }
         // Clicks on the whole search view go to SearchViewClickAction, which is given the title
         // bar and this fragment.
         ViewUtils.onClick(clickView, new SearchViewClickAction(titleBar, null, this));
         EditText listenedInput = this.inputSearch;
         if (listenedInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputSearch");
            throw null;
         }
         // The focus, text and editor-action listeners are each built with this fragment.
         listenedInput.setOnFocusChangeListener(new SearchFocusListener(this));
         listenedInput.addTextChangedListener(new GameSearchTextWatcher(this));
         listenedInput.setOnEditorActionListener(new GameSearchEditorActionListener(this));
         // Raises the soft keyboard on the input after a delay.
         LoadingDialogUtil.showSoftInputDelayed(listenedInput.getContext(), listenedInput);
         // The cancel button gets the id topbar_right_text, which the LEFT_OF rule below uses to
         // place the search view.
         Button cancelButton = titleBar.addRightTextButton(R.string.cancel, R.id.topbar_right_text);
         Intrinsics.checkNotNullExpressionValue(cancelButton, "addRightTextButton(R.str…, R.id.topbar_right_text)");
         ViewUtils.onClick(cancelButton, new SearchCancelClickAction(null, this));
         // The search view fills the width to the left of the cancel button, is centred
         // vertically, and has margins of 12dp on the left and 11dp on the right, converted for
         // the title bar's context.
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         params.addRule(RelativeLayout.LEFT_OF, R.id.topbar_right_text);
         params.addRule(RelativeLayout.CENTER_VERTICAL);
         Context context = titleBar.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         params.leftMargin = ViewUtils.dp2px(context, 12.0F);
         context = titleBar.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         params.rightMargin = ViewUtils.dp2px(context, 11.0F);
         View customView = this.searchView;
         if (customView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
         }
         titleBar.addCustomView(customView, R.id.topbar_left_image, params);
      }
   }

   @Override
   public void hideProgress() {
      LoadingDialogUtil.dismissLoading();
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
   }

   /**
    * A null recommendation set is rejected with an exception before the list is touched.
    */
   @Override
   public void showSearchRecommend(GameInfoList gameSearchRecomm) {
      if (gameSearchRecomm == null) {
         Intrinsics.checkNotNullParameter(null, "gameSearchRecomm");
         throw null;
      }
      this.clearItems();
      // The whole recommendation set becomes a single GameInfoList row, which GameSearchBinder
      // draws.
      this.addItem(gameSearchRecomm);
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
      HashMap cache = this.viewCache19;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * These static helpers forward to the fragment's own members and take the fragment as $this;
    * access$finishLoading calls runBlocking, and access$resetItems calls clearItems.
    */
   public static final void access$appendItems(GameSearchFragment $this, List entities) {
      $this.addItems(entities);
   }

   public static final String access$getRecommKey$p(GameSearchFragment $this) {
      return $this.recommKey;
   }

   public static final void access$reportCancelClick(GameSearchFragment $this) {
      $this.reportCancelClick();
   }

   public static final void access$finishLoading(GameSearchFragment $this) {
      $this.runBlocking();
   }

   public static final void access$reportSearchInputClick(GameSearchFragment $this) {
      $this.reportSearchInputClick();
   }

   public static final void access$resetItems(GameSearchFragment $this) {
      $this.clearItems();
   }
}
