/*
 * Lays out a row of topic cells for the horizontal strip, each showing an icon and a name. A click
 * opens the entry's jumpUrl through the app router. The first bind measures one cell and caches
 * its width and an edge margin in adapter fields shared by every holder. Later binds reuse those
 * values to set each cell's width and margins so that about five cells span the screen. Clicks on
 * the first five positions also record a statistics event. Until setBarInfos is called, the
 * adapter reports no items.
 */
package com.fenrelor.wzgame.client.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.core.widget.recycler.BViewHolder
import com.fenrelor.game.R
import com.fenrelor.wzgame.client.model.BarInfo
import unnamed.DisplayUtil
import unnamed.ImageLoader
import unnamed.NavigationHelper
import unnamed.ResourceUtils
import unnamed.SimpleCacheHelper
import unnamed.UriRouter
import com.facebook.drawee.drawable.ScalingUtils
import kotlin.math.roundToInt

class NavAdapter : RecyclerView.Adapter<NavAdapter.ViewHolder>() {
    /**
     * Held by reference as given; null means no items.
     */
    private var barInfos: MutableList<BarInfo>? = null
    /**
     * 0 means not yet computed; itemWidth is filled at the same moment.
     */
    private var edgeMargin = 0
    private var itemWidth = 0

    fun setBarInfos(barInfos: MutableList<BarInfo>) {
        this.barInfos = barInfos
    }

    override fun getItemCount(): Int {
        return if (barInfos != null) barInfos!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.game_main_recomm_topic_guide, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (barInfos != null) {
            // Null entries are skipped, so a recycled holder keeps whatever it showed before.
            val barInfo: BarInfo? = barInfos!![position]
            if (barInfo != null) {
                holder.bind(barInfo, position)
            }
        }
    }

    inner class ViewHolder internal constructor(itemView: View) : BViewHolder(itemView) {
        var icon: SimpleDraweeView
        var name: TextView

        init {
            icon = itemView.findViewById<SimpleDraweeView>(R.id.nav_icon)
            name = itemView.findViewById<TextView>(R.id.nav_name)
        }

        fun bind(barInfo: BarInfo, position: Int) {
            val container: ConstraintLayout =
                itemView.findViewById<ConstraintLayout>(R.id.item)
            // Only a bind that finds edgeMargin at 0 measures; if the computed margin comes out as
            // 0, the next bind measures again.
            if (edgeMargin == 0) {
                // Both specs 0 mean UNSPECIFIED, so measuredWidth is the cell's natural width
                // before any width is forced on it.
                container.measure(0, 0)
                itemWidth = container.measuredWidth
                val widthPixels: Int =
                    DisplayUtil.getDisplayMetrics2(container.context).widthPixels
                // At most five cells are counted because the margins are sized for five visible
                // cells; five cells have six gaps around them, hence the division by 6.
                val totalWidth: Int = if (itemCount >= 5) {
                    5 * itemWidth
                } else {
                    itemCount * itemWidth
                }
                // Example: screen 1080, cell 180, 6 items gives totalWidth 900; integer division
                // gives 180 / 6 = 30, and 30 + 0.5 rounds to 31.
                edgeMargin = (((widthPixels - totalWidth) / 6) + 0.5f).roundToInt()
            }
            // The cast holds only when the view with id item is the item root, whose params the
            // RecyclerView supplies.
            val lp: ViewGroup.MarginLayoutParams =
                container.getLayoutParams() as RecyclerView.LayoutParams
            lp.width = itemWidth
            // With five or more items, only the first cell gets a left margin and every cell gets
            // edgeMargin on the right. For the example above that gives 31 + 5 * (180 + 31) = 1086
            // across five cells.
            val leftMargin: Int = if (position == 0) {
                if (itemCount >= 5) {
                    edgeMargin
                } else {
                    edgeMargin / 2
                }
            } else {
                0
            }
            // With fewer than five items, the outer ends get half a margin and inner gaps get a
            // third more: edgeMargin 30 gives 15 at each end and 30 + 10 = 40 between cells.
            val rightMargin: Int = if (position == barInfos!!.size - 1) {
                if (itemCount >= 5) {
                    edgeMargin
                } else {
                    edgeMargin / 2
                }
            } else {
                if (itemCount >= 5) {
                    edgeMargin
                } else {
                    (edgeMargin + edgeMargin / 3)
                }
            }
            lp.setMargins(leftMargin, 0, rightMargin, 0)
            container.setLayoutParams(lp)
            // Requests a new layout so the changed width and margins take effect on a recycled
            // cell.
            container.requestLayout()
            icon.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            ImageLoader.instance.loadImage(
                barInfo.iconUrl, icon
            )
            name.setText(barInfo.name)

            // findViewById matches the view itself, so this listener is set on container; the
            // position it uses is the one from this bind.
            container.findViewById<ConstraintLayout>(R.id.item)
                .setOnClickListener {
                    reportClickStat(position)
                    handleJump(it.context, position, barInfo)
                }
        }

        /** The adapter this cell belongs to (NavItemClickListener jumps through it). */
        val adapter: NavAdapter get() = this@NavAdapter

        /** reportClickStat under the name NavItemClickListener calls. */
        fun reportIconClick(position: Int) = reportClickStat(position)

        private fun reportClickStat(position: Int) {
            // Only positions 0 to 4 record an event; later cells record nothing but still jump.
            when (position) {
                0 -> SimpleCacheHelper.recordEventWithExtra(
                    ResourceUtils.getString(R.string.Game_Main_Page),
                    ResourceUtils.getString(R.string.Game_Main_Icon1_Click)
                )
                1 -> SimpleCacheHelper.recordEventWithExtra(
                    ResourceUtils.getString(R.string.Game_Main_Page),
                    ResourceUtils.getString(R.string.Game_Main_Icon2_Click)
                )
                2 -> SimpleCacheHelper.recordEventWithExtra(
                    ResourceUtils.getString(R.string.Game_Main_Page),
                    ResourceUtils.getString(R.string.Game_Main_Icon3_Click)
                )
                3 -> SimpleCacheHelper.recordEventWithExtra(
                    ResourceUtils.getString(R.string.Game_Main_Page),
                    ResourceUtils.getString(R.string.Game_Main_Icon4_Click)
                )
                4 -> SimpleCacheHelper.recordEventWithExtra(
                    ResourceUtils.getString(R.string.Game_Main_Page),
                    ResourceUtils.getString(R.string.Game_Main_Icon5_Click)
                )
            }
        }
    }

    fun handleJump(context: Context?, position: Int, barInfo: BarInfo) {
        // Hands the entry's jumpUrl to the shared router instance together with
        // NavigationHelper.INSTANCE.
        UriRouter.RouterHolder.INSTANCE.handleUrl(context, barInfo.jumpUrl, NavigationHelper.INSTANCE)
    }
}
