package unnamed

import com.fenrelor.wzgame.widget.dialog.GameVipDialogFragment

fun dismissGameVipDialog(fragment: GameVipDialogFragment) {
    fragment.dismiss()
}

/** The dimmed root handler the Java side builds: runs the function above as a suspend block. */
class GameVipDismissCoroutine(
    private val fragment: GameVipDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = dismissGameVipDialog(fragment)
}
