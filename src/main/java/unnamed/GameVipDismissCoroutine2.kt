package unnamed

import com.fenrelor.wzgame.widget.dialog.GameVipDialogFragment

fun gameVipDismissCoroutine2(fragment: GameVipDialogFragment) {
    fragment.dismiss()
}
