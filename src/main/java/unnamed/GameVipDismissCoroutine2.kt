package unnamed

import com.fenrelor.wzgame.widget.dialog.GameVipDialogFragment

fun gameVipDismissCoroutine2(fragment: GameVipDialogFragment) {
    fragment.dismiss()
}

/** The close button handler the Java side builds: runs the function above as a suspend block. */
class GameVipDismissCoroutine2(
    private val fragment: GameVipDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameVipDismissCoroutine2(fragment)
}
