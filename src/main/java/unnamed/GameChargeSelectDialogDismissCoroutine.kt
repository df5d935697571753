/*
 * Closes the given game charge select dialog from a suspend block.
 */
package unnamed

import com.fenrelor.wzgame.widget.dialog.GameChargeSelectDialogFragment

/**
 *  dismiss
 */

suspend fun gameChargeSelectDialogDismiss(gameChargeSelectDialogFragment: GameChargeSelectDialogFragment) {
    gameChargeSelectDialogFragment.dismiss()
}
