package unnamed

import com.fenrelor.core.widget.recycler.BViewHolder
import com.fenrelor.wzgame.client.model.GamePkgInfo

/**
 * Opens package detail, which needs both the game id and the package id.
 */
fun minePkgClickCoroutine(holder: BViewHolder, info: GamePkgInfo) {
    NavigationHelper.INSTANCE.toDetailPkg(holder.itemView.context, info.gameId, info.pkgId)
}

/** The package row handler the Java side builds: runs the function above as a suspend block. */
class MinePkgClickCoroutine(
    private val holder: BViewHolder,
    private val info: GamePkgInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = minePkgClickCoroutine(holder, info)
}
