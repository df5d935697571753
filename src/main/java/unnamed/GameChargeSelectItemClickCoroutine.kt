package unnamed

import com.fenrelor.wzgame.widget.dialog.GameChargeSelectDialogFragment

/** The item area of the charge-select dialog: dismisses it (gameChargeSelectDialogDismiss). */
class GameChargeSelectItemClickCoroutine(
    private val fragment: GameChargeSelectDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameChargeSelectDialogDismiss(fragment)
}
