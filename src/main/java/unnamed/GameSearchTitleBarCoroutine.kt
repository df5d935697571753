/*
 * Opens the soft keyboard on the fragment's search field after a delay, using the title bar's
 * context.
 */
package unnamed

import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.client.game.GameSearchFragment

fun showSearchInputDelayed(titleBar: CustomTitleBar, fragment: GameSearchFragment) {

    LoadingDialogUtil.showSoftInputDelayed(titleBar!!.context, fragment.inputSearch)

}
