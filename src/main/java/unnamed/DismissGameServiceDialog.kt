/*
 * Closes the game service dialog by calling the fragment's dismiss.
 */
package unnamed

import com.fenrelor.wzgame.widget.dialog.GameServiceDialogFragment

/**
 *  游戏服务dialog
 */

fun GameServiceDialogFragment.dismissGameServiceDialog(){
        dismiss()
}
