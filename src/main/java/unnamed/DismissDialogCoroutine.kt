/*
 * Closes the given download select dialog by calling its dismiss method.
 */
package unnamed

import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment

fun dismissDialogWithoutCancel(self: GameDownloadSelectDialogFragment) {
    self.dismiss()
}
