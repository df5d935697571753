/*
 * Copies the package's redeem code to the clipboard; the fragment must be attached.
 */
package unnamed

import com.fenrelor.wzgame.client.game.detail.GamePkgDetailFragment
import com.fenrelor.wzgame.client.model.GamePkgInfo

fun gamePkgRedeemCoroutine(fragment: GamePkgDetailFragment, info: GamePkgInfo) {
    LoadingDialogUtil.copyToClipboard(fragment.requireContext(), info.redeemCode)
}
