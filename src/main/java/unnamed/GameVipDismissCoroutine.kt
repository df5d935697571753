package unnamed

import com.fenrelor.wzgame.widget.dialog.GameVipDialogFragment

fun dismissGameVipDialog(fragment: GameVipDialogFragment) {
    fragment.dismiss()
}
