package unnamed

import com.fenrelor.wzgame.widget.dialog.GameServiceDialogFragment

/**
 * Only dismisses the dialog; nothing else happens on this action.
 */
fun dismissGameServiceDialog(fragment: GameServiceDialogFragment) {
    fragment.dismiss()
}
