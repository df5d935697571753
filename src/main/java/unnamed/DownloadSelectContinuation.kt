/*
 * Opens the FAQ screen through the navigation helper, using the fragment's context.
 */
package unnamed

import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment

fun GameDownloadSelectDialogFragment.openFaq() {
    NavigationHelper.toFaq(requireContext())
}
