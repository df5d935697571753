/*
 * Shows a game's short description and, unless hidden or empty, a VIP level list headed by a blank
 * row. bindViewHolder resets the description's margins and text on each bind, then either fills
 * the VIP container or makes the VIP group invisible. The more control is wired only once the list
 * reaches five rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.fenrelor.core.widget.recycler.BViewHolder
import com.fenrelor.game38.R
import com.fenrelor.wzgame.client.model.GDetailOthersInfo
import com.fenrelor.wzgame.client.model.GameVipInfo
import com.fenrelor.wzgame.widget.nestlist.NestFullListView
import com.fenrelor.wzgame.widget.tv.CommentExpandTextView

class GameDetailOthersBinder(@JvmField val fragment: Fragment) :
    ViewHolderDelegate<GDetailOthersInfo, BViewHolder>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): BViewHolder {
        return BViewHolder(
            inflater.inflate(
                com.fenrelor.game.R.layout.binder_gdetail_others,
                group, false
            )
        )
    }

    override fun bindViewHolder(holder: BViewHolder, gdetail: GDetailOthersInfo) {
        val gameDesc = holder.getView<CommentExpandTextView>(R.id.game_desc)
        (gameDesc.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Both side margins become 12 dp, converted to pixels for this view's screen density.
            leftMargin = ViewUtils.dpToPx(gameDesc, 12f)
            rightMargin = ViewUtils.dpToPx(gameDesc, 12f)
        }.let { gameDesc.layoutParams = it }
        gameDesc.setWidth(12, 12)
        gameDesc.setCloseText(gdetail.gameShortDesc)

        // The VIP block needs a non-null, non-empty list and isHideVip false; a null here sends
        // control to the elvis branch.
        gdetail.gameVipInfoList?.takeIf { it.isNotEmpty() && !gdetail.isHideVip }
            ?.let { vipInfos ->
                holder.itemView.findViewById<Group>(com.fenrelor.game.R.id.vip_group).visibility = View.VISIBLE
                // A blank entry goes first in a copy, so the size checks below count it and a
                // second bind of the same model adds no second one.
                val vipList = listOf(GameVipInfo("", "", 0, "")) + vipInfos
                val vipContainer = holder.getView<NestFullListView>(com.fenrelor.game.R.id.vip_container)
                // The adapter gets the full list plus a first page of at most five rows, blank row
                // included.
                val adapter1 =
                    VipLevelBinder(vipList, com.fenrelor.game.R.layout.item_game_detail_vip, vipList.take(5))
                vipContainer.adapter = adapter1

                // Because the blank row counts, four real VIP entries already give size five and
                // show the more control.
                if (vipList.size >= 5) {
                    holder.setVisible(R.id.game_service_more, true)
                    holder.setOnClickListener2(R.id.game_service_more, VipInfoClickListener(
                        vipList, this, holder
                    ))
                }
            } ?: apply {
            // INVISIBLE, unlike GONE, keeps the group's space in the layout.
            holder.itemView.findViewById<Group>(com.fenrelor.game.R.id.vip_group).visibility = View.INVISIBLE
        }

    }

    /**
     * Records the detail-more click under the game detail page event, both named by string
     * resources.
     */
    fun trackDetailMoreClick() {
        //埋点
        SimpleCacheHelper.recordEventWithExtra(
            ResourceUtils.getString(com.fenrelor.game.R.string.Game_Detail_Page),
            ResourceUtils.getString(com.fenrelor.game.R.string.Game_Detail_DetailMore_Click)
        )
    }

}
