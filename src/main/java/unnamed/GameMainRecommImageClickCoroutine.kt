package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameMainRecommImageBinder
import com.fenrelor.wzgame.client.model.GameInfo

fun gameMainRecommImageClick(
        gameInfo: GameInfo,
        holder: GameMainRecommImageBinder.ViewHolder
) {

    // The click hook runs before navigating to this game's detail page.
    holder.reportPictureClick()

    NavigationHelper.toGameDetail(holder.itemView.context,
            gameInfo.gameId)

}

/** The image handler the Java side builds: runs the function above as a suspend block. */
class GameMainRecommImageClickCoroutine(
    private val gameInfo: GameInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
    private val holder: GameMainRecommImageBinder.ViewHolder
) : suspend () -> Unit {
    override suspend fun invoke() = gameMainRecommImageClick(gameInfo, holder)
}
