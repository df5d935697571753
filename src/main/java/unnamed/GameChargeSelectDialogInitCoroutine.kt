/*
 * Calls NavigationHelper.toFaq with the dialog's context; requireContext throws if the dialog is
 * detached.
 */
package unnamed

import com.fenrelor.wzgame.widget.dialog.GameChargeSelectDialogFragment

suspend fun gameChargeSelectDialogInit(gameChargeSelectDialogFragment: GameChargeSelectDialogFragment) {
    NavigationHelper.toFaq(gameChargeSelectDialogFragment.requireContext())
}
