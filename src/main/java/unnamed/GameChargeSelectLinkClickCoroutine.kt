package unnamed

import com.fenrelor.wzgame.widget.dialog.GameChargeSelectDialogFragment

/** The underlined link of the charge-select dialog: opens the FAQ (gameChargeSelectDialogInit). */
class GameChargeSelectLinkClickCoroutine(
    private val fragment: GameChargeSelectDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameChargeSelectDialogInit(fragment)
}
