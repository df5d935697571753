/*
 * Binds a horizontal strip of recommended topics into a feed row. The delegate creates a holder
 * around a horizontal RecyclerView, and each bind hands a copy of the topic list to a fresh
 * NavAdapter. Two indicator views, tv_left and tv_right, swap their background colors once the
 * strip has scrolled more than half a cell. Their container is shown only when there are more than
 * five topics. Each holder remembers the list it last showed.
 */
package com.fenrelor.wzgame.client.game.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrelor.core.widget.WrapContentLinearLayoutManager
import com.fenrelor.core.widget.recycler.BViewHolder
import com.fenrelor.game.R
import com.fenrelor.wzgame.client.model.BarInfo
import com.fenrelor.wzgame.client.model.GameMainRecommTopicList
import unnamed.HorizontalScrollDecorator
import unnamed.RecyclerViewDecorAdapter
import unnamed.ViewHolderDelegate

class GameMainRecommTopicGuideBinder : ViewHolderDelegate<Any, BViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BViewHolder {
        return ViewHolder(inflater.inflate(R.layout.home_nav_layout, parent, false))
    }

    private var topicList: GameMainRecommTopicList? = null
    override fun bindViewHolder(holder: BViewHolder, item: Any) {
        // The casts assume this delegate only receives holders it created and
        // GameMainRecommTopicList items; any other item throws ClassCastException.
        val viewHolder: ViewHolder = holder as ViewHolder
        val topicList: GameMainRecommTopicList = item as GameMainRecommTopicList

        // Binding is skipped when the item equals the last one bound to this holder. Each bind
        // replaces the scroll listener and sets a new adapter.
        if (viewHolder.boundList != topicList) {
            this.topicList = topicList
            viewHolder.boundList = topicList
            viewHolder.bind(topicList)
        }
    }

    inner class ViewHolder internal constructor(itemView: View) : BViewHolder(itemView) {
        var navList: RecyclerView = itemView.findViewById(R.id.nav_list)
        /**
         * Last list shown by this holder; bindViewHolder compares it with the new item using
         * equals.
         */
        internal var boundList: GameMainRecommTopicList? = null
        /**
         * Listener added by the latest bind, kept so that the next bind can remove it.
         */
        private var scrollListener: RecyclerView.OnScrollListener? = null

        init {
            val layoutManager: LinearLayoutManager =
                WrapContentLinearLayoutManager(itemView.context)
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            // The layout manager is set once here because the same RecyclerView is reused across
            // binds.
            navList.setLayoutManager(layoutManager)
            HorizontalScrollDecorator(
                RecyclerViewDecorAdapter(navList)
            )
        }

        fun bind(topicList: GameMainRecommTopicList) {
            // The copy gives the NavAdapter its own list instead of the model's.
            val recommTopic: MutableList<BarInfo> = ArrayList()
            recommTopic.addAll(topicList.gameMainRecommTopic)
            // Resets the indicator to its starting colors, since a recycled holder may still show
            // the swapped pair from earlier scrolling.
            itemView.findViewById<TextView>(R.id.tv_left)
                .setBackgroundColor(Color.parseColor("#D8D8D8"))
            itemView.findViewById<TextView>(R.id.tv_right)
                .setBackgroundColor(Color.parseColor("#EEEEEE"))
            // The indicator appears only with six or more topics; NavAdapter sizes cells so that
            // five fill the screen width.
            if (recommTopic.size <= 5) {
                val container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_container)
                container.visibility = View.GONE
            } else {
                val container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_container)
                container.visibility = View.VISIBLE
            }
            // A new adapter on each bind means its cached cell width and margins are computed
            // afresh for this list.
            val navAdapter = NavAdapter()
            navAdapter.setBarInfos(recommTopic)
            navList.setAdapter(navAdapter)
            // Without this removal, listeners from earlier binds would pile up on the reused
            // RecyclerView and all fire on every scroll.
            scrollListener?.let { navList.removeOnScrollListener(it) }
            navList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val firstVisibleItem: Int =
                        (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                    val firstItemView: View? =
                        (recyclerView.getLayoutManager() as LinearLayoutManager).findViewByPosition(
                            firstVisibleItem
                        )
                    // With no children the first position is -1 and no view is found, so the
                    // colors stay as they are.
                    if (firstItemView != null) {
                        val width: Int = firstItemView.getWidth()
                        // If every cell were exactly width wide with no margins, right would be
                        // (first + 1) * width minus the scroll offset, so this equals the offset.
                        // Example: width 200, first 1, right 150 gives 200 - 150 + 200 = 250 >
                        // 100, so the colors swap; first 0, right 120 gives 80, so they stay.
                        val absDistance: Int =
                            (width * firstVisibleItem - firstItemView.right) + width
                        if (absDistance > width / 2) {
                            itemView.findViewById<TextView>(R.id.tv_left)
                                .setBackgroundColor(Color.parseColor("#EEEEEE"))
                            itemView.findViewById<TextView>(R.id.tv_right)
                                .setBackgroundColor(Color.parseColor("#D8D8D8"))
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_left)
                                .setBackgroundColor(Color.parseColor("#D8D8D8"))
                            itemView.findViewById<TextView>(R.id.tv_right)
                                .setBackgroundColor(Color.parseColor("#EEEEEE"))
                        }
                    }
                }
            }.also { scrollListener = it })
        }
    }
}
