/*
 * Shows two lists of new game servers as tabbed pages of a ViewPager, one page built with "today"
 * and one with "tomorrow", and puts the tab strip in the title bar. initTitleBar inflates the
 * strip and keeps it in tabLayout. initViews then fills the pager and links it to that strip, so
 * initTitleBar must run first. The presenter comes from the injected component in initInjector.
 */
package com.fenrelor.wzgame.client.game

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.fenrelor.game.R
import com.fenrelor.wzgame.app.adapter.LazyViewPagerAdapter
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment
import com.fenrelor.wzgame.widget.tab.SlidingTabLayout
import unnamed.FragmentInjector
import unnamed.FragmentPage
import unnamed.NewGameServerPresenter

class NewGameServerFragment : CustomTitleBarFragment<NewGameServerPresenter>() {
    /**
     * Set only in initTitleBar; because it is lateinit, reading it in initViews before that call
     * throws.
     */
    private lateinit var tabLayout: SlidingTabLayout
    override fun getLayoutId(): Int {
        return R.layout.layout_viewpager
    }

    override fun initViews() {
        super.initViews()
        // Pages go through this fragment's child fragment manager, so their lifecycle follows this
        // fragment rather than the activity.
        val lazyViewPagerAdapter = LazyViewPagerAdapter(
            childFragmentManager
        )
        val todayServerFragment: NewGameServerListFragment =
            NewGameServerListFragment.newInstance("today")
        lazyViewPagerAdapter.addPage(
            FragmentPage(
                todayServerFragment,
                getString(R.string.new_server_today)
            )
        )
        val tomorrowServerFragment: NewGameServerListFragment =
            NewGameServerListFragment.newInstance("tomorrow")
        lazyViewPagerAdapter.addPage(
            FragmentPage(
                tomorrowServerFragment,
                getString(R.string.new_server_tomorrow)
            )
        )
        (requireView().findViewById<View>(R.id.vp) as ViewPager).setAdapter(lazyViewPagerAdapter)
        // Links the strip kept from initTitleBar to the pager just given its adapter.
        tabLayout.setViewPager(requireView().findViewById<View>(R.id.vp) as ViewPager)
    }

    override fun showStatus(tag: String?) {
    }


    override fun initInjector() {
        val fi =
            buildComponent() as FragmentInjector
        presenter = fi.getGameLabelListPresenter()
    }

    override fun initTitleBar(titleBar: CustomTitleBar?) {
        super.initTitleBar(titleBar)
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_sliding_tab, null)
        tabLayout =
            view.findViewById<View>(com.fenrelor.game38.R.id.tab_layout) as SlidingTabLayout
        // With no title bar, tabLayout is still assigned, so initViews does not fail, but the
        // strip is never shown.
        if (titleBar != null) {
            titleBar.addCustomView(view, R.id.topbar_full)
            // removeRule exists only from API 17, hence the version check; dropping RIGHT_OF stops
            // the strip from being placed to the right of another view in the bar's
            // RelativeLayout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                val layoutParams: RelativeLayout.LayoutParams =
                    view.getLayoutParams() as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.RIGHT_OF)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
