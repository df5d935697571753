package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameInfoFeatureViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

private suspend fun GameInfoFeatureBindCoroutine(
    currentVm: GameInfoFeatureBinder,
    holder: GameInfoFeatureViewHolder,
    dt: GameInfo
) {
    // The click is reported before opening the detail for dt.gameId.
    currentVm.reportGameItemClick()

    NavigationHelper.toGameDetail(holder.itemView.context, dt.gameId)
}
