/*
 * Handles a tap on a recommended game group's title. It reports the more-click, then looks up the
 * home page entry that matches the tapped group and opens that entry's full game list.
 */
package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameMainRecommGroupListBinder
import com.fenrelor.wzgame.client.model.GameMainRecommGroupList
import com.fenrelor.wzgame.client.model.HomeItemInfo

fun gameRecommGroupClick(
        binder: GameMainRecommGroupListBinder,
        holder: GameMainRecommGroupListBinder.GameMainInfoListViewHolder,
        item: GameMainRecommGroupList
) {

    GameMainRecommGroupListBinder.accessReportMoreClick(binder)
    val p = GameMainRecommGroupListBinder.accessHomePresenter(binder)

    val context = holder.itemView.context
    val itemId = item.itemID
    // Every home entry that has the tapped item's ID and is a game-list type is gathered, but only
    // the first one is used below.
    val homeItemInfos = ArrayList<HomeItemInfo>()
    // When the presenter has no home data yet, the list stays empty and the tap only reports the
    // click.
    if (null != p.homeInfo) {
        val list = p.homeInfo!!.itemList
        for (subItem in list) {
            if (subItem.itemID == itemId && subItem.isGameListType()) {
                homeItemInfos.add(subItem)
            }
        }

    }


    if (!homeItemInfos.isEmpty()) {
        NavigationHelper.toGameMoreList(context, homeItemInfos[0]!!.gameList.title, homeItemInfos[0]!!.gameList.gameList)
    }
}

/** The group title handler the Java side builds: runs the function above as a suspend block. */
class GameRecommGroupClickCoroutine(
    private val binder: GameMainRecommGroupListBinder,
    private val holder: GameMainRecommGroupListBinder.GameMainInfoListViewHolder,
    private val item: GameMainRecommGroupList,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameRecommGroupClick(binder, holder, item)
}
