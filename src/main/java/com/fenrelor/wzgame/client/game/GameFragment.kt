/*
 * Game home tab: a ViewPager of game pages under a sliding tab strip, with a search field and an
 * avatar placed in the custom title bar. initViews starts with one recommend page and then
 * requests the home tabs through the presenter. showTabs appends one GameLabelListFragment for
 * each new label. bindView makes this fragment the presenter's view and subscribes to RxBus login,
 * search-recommendation and tab-bar events, handing each disposable to the presenter. initTitleBar
 * must run before showResult or showToast2, because both read the lateinit searchTitleView that it
 * inflates.
 */
package com.fenrelor.wzgame.client.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.game.R
import com.fenrelor.wzgame.app.adapter.LazyViewPagerAdapter
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.client.BottomNavTabCustomTitleBarFragment
import com.fenrelor.wzgame.client.game.mvp.AttachViewGameSearchRecommConsumer
import com.fenrelor.wzgame.client.game.mvp.LoginStatusConsumer
import com.fenrelor.wzgame.client.game.mvp.PageDataConsumer
import com.fenrelor.wzgame.client.game.mvp.PageDataErrorConsumer
import com.fenrelor.wzgame.client.game.mvp.TabBarConsumer
import com.fenrelor.wzgame.client.model.TabInfo

import com.fenrelor.wzgame.widget.tab.SlidingTabLayout

import unnamed.AnalyticsHelper
import unnamed.AvatarClickCoroutine
import unnamed.FragmentInjector
import unnamed.FragmentPage
import unnamed.GameFragmentStartCoroutine
import unnamed.GamePresenter
import unnamed.GameSearchRecomm
import unnamed.ImageLoader
import unnamed.LoginStatusEvent
import unnamed.NavigationHelper
import unnamed.onClick
import unnamed.ResourceUtils
import unnamed.RxBus
import unnamed.TabBarHolder
import unnamed.TabListView
import unnamed.ViewUtils

class GameFragment : BottomNavTabCustomTitleBarFragment<GamePresenter>(), TabListView {
    // The views of home_tab_game and layout_search_title, found in this fragment's view
    private val vp: ViewPager get() = requireView().findViewById(R.id.vp)
    private val tab_layout: SlidingTabLayout get() = requireView().findViewById(R.id.tab_layout)
    private val search_container: View get() = requireView().findViewById(R.id.search_container)
    private val title_avatar: View get() = requireView().findViewById(R.id.title_avatar)
    private val progress: View get() = requireView().findViewById(R.id.progress)
    private val content: View get() = requireView().findViewById(R.id.content)
    override fun getLayoutId(): Int {
        return R.layout.home_tab_game
    }

    private lateinit var searchTitleView: View
    /**
     * Last recommended game name set by showToast2. It stays null until then and is passed
     * unchanged to the search screen by onSearchClicked.
     */
    private var searchKeyword: String? = null
    override fun initViews() {
        super.initViews()
        // The recommend page is added first, so it always sits at position 0. Label pages are
        // appended after it by showTabs.
        val pagerAdapter = LazyViewPagerAdapter(childFragmentManager)
        pagerAdapter.addPage(FragmentPage(GameMainRecommFragment(), getString(R.string.recommend)))
        vp.adapter = pagerAdapter
        // Each tab gets a fifth of the screen width, so a 1080 px wide screen gives 216 px tabs.
        tab_layout.setTabWidthOrigin(ViewUtils.getScreenWidth(requireContext()) / 5)
        tab_layout.tabPadding = 0f
        tab_layout.setViewPager(vp)
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Positions 0 to 5 each log their own click event on the game main page; any later
            // position logs nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        AnalyticsHelper.recordEventWithExtra(ResourceUtils.getStringRes(R.string.Game_Main_Page), ResourceUtils.getStringRes(R.string.Game_Main_RecommendTab_Click))
                    }
                    1 -> {
                        AnalyticsHelper.recordEventWithExtra(ResourceUtils.getStringRes(R.string.Game_Main_Page), ResourceUtils.getStringRes(R.string.Game_Main_Tab1_Click))
                    }
                    2 -> {
                        AnalyticsHelper.recordEventWithExtra(ResourceUtils.getStringRes(R.string.Game_Main_Page), ResourceUtils.getStringRes(R.string.Game_Main_Tab2_Click))
                    }
                    3 -> {
                        AnalyticsHelper.recordEventWithExtra(ResourceUtils.getStringRes(R.string.Game_Main_Page), ResourceUtils.getStringRes(R.string.Game_Main_Tab3_Click))
                    }
                    4 -> {
                        AnalyticsHelper.recordEventWithExtra(ResourceUtils.getStringRes(R.string.Game_Main_Page), ResourceUtils.getStringRes(R.string.Game_Main_Tab4_Click))
                    }
                    5 -> {
                        AnalyticsHelper.recordEventWithExtra(ResourceUtils.getStringRes(R.string.Game_Main_Page), ResourceUtils.getStringRes(R.string.Game_Main_Tab5_Click))
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        search_container.onClick(GameFragmentStartCoroutine(this, null))
        title_avatar.onClick(AvatarClickCoroutine(null))

        val presenter = presenter
        // The home-tab request runs through applySchedulers and the presenter's bindRequest.
        // PageDataConsumer receives the result, errors go to the shared PageDataErrorConsumer
        // instance, and the presenter keeps the disposable.
        val disposable = presenter.bindRequest(ViewUtils.applySchedulers(presenter.model.requestManager.requestHomeTabs()))
                .subscribe(PageDataConsumer<Any>(presenter), PageDataErrorConsumer.INSTANCE)
        presenter.addDisposable(disposable)
        // 按当前登录状态展示头像
        presenter.view?.showResult(presenter.userManager.isLoggedIn(), presenter.userManager.getAvatarUrl())
    }

    override fun initInjector() {
        (buildComponent() as FragmentInjector).injectGameFragment(this)
    }

    override fun bindView() {
        val presenter = presenter
        presenter.view = this
        presenter.addDisposable(RxBus.Companion.instance.subscribeTo(LoginStatusEvent::class.java, LoginStatusConsumer<Any>(presenter, this)))
        presenter.addDisposable(RxBus.Companion.instance.subscribeTo(GameSearchRecomm::class.java, AttachViewGameSearchRecommConsumer<Any>(this)))
        presenter.addDisposable(RxBus.Companion.instance.subscribeTo(TabBarHolder::class.java, TabBarConsumer<Any>(presenter, this)))
    }


    /**
     * Unlike the base class, this title bar wraps its content height instead of using
     * titlebar_height, so it fits the inflated search title.
     */
    override fun createTitleBar(): CustomTitleBar {
        val titleBar = CustomTitleBar(context)
        titleBar.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return titleBar
    }

    fun onSearchClicked() {
        NavigationHelper.toGameSearch(requireContext(), searchKeyword)
    }

    override fun showTabs(tabInfoList: List<TabInfo>) {
        // Relies on the adapter set in initViews. A tab is added only when no existing page title
        // equals its labelName: with pages [recommend, RPG] and tabs [RPG, Puzzle], only Puzzle is
        // added. Entries in tabInfoList are not compared with each other, so [Puzzle, Puzzle] adds
        // two pages.
        val pagerAdapter = vp.adapter as LazyViewPagerAdapter
        val list = ArrayList<TabInfo>()
        for (tabInfo in tabInfoList) {
            val pages = pagerAdapter.pages
            val has = pages.any { it.title == tabInfo.labelName }
            if (!has) {
                list.add(tabInfo)
            }
        }

        list.forEach {
            pagerAdapter.addPage(FragmentPage(GameLabelListFragment.newInstance(it.labelName, false), it.labelName))
        }
        // Both the adapter and the tab strip are refreshed, so the new pages also get tabs.
        pagerAdapter.notifyDataSetChanged()
        tab_layout.updateTabs()
    }

    override fun showToast2(recommSearchGameName: String) {
        // Stored so that a later search click opens the search screen with this name as its
        // keyword.
        searchKeyword = recommSearchGameName
        searchTitleView.findViewById<TextView>(R.id.txt_search).text = recommSearchGameName
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun initTitleBar(titleBar: CustomTitleBar?) {
        // Inflated without a parent, then added to the title bar under the id title_search at full
        // width.
        searchTitleView = LayoutInflater.from(context).inflate(R.layout.layout_search_title, null)
        searchTitleView.findViewById<TextView>(R.id.txt_search).hint = getString(R.string.input_wanted_game_name_hint)
        titleBar?.addTitleView(searchTitleView, R.id.title_search, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Loads the avatar URL when the flag is true and shows the default user image otherwise. Both
     * cases target the title_avatar inside searchTitleView.
     */
    override fun showResult(et_name_search: Boolean, s: String?) {
        val imageLoader = ImageLoader
        if (et_name_search) {
            imageLoader.loadUrl(s, searchTitleView.findViewById<SimpleDraweeView>(R.id.title_avatar))
        } else {
            imageLoader.loadPlaceholder(searchTitleView.findViewById<SimpleDraweeView>(R.id.title_avatar).context, R.mipmap.ic_user_defalut,
                    searchTitleView.findViewById<SimpleDraweeView>(R.id.title_avatar))
        }
    }

    override fun showStatus(status: String?) {
        // The progress view is shown and the content hidden whatever the status text is.
        progress.visibility = View.VISIBLE
        content.visibility = View.GONE
    }
}
