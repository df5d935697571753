package unnamed

import com.fenrelor.core.widget.recycler.BViewHolder
import com.fenrelor.wzgame.client.model.GamePkgInfo

/**
 * Opens package detail, which needs both the game id and the package id.
 */
fun minePkgClickCoroutine(holder: BViewHolder, info: GamePkgInfo) {
    NavigationHelper.toDetailPkg(holder.itemView.context, info.gameId, info.pkgId)
}
