package unnamed

import com.fenrelor.wzgame.widget.dialog.GameServiceDialogFragment

/**
 * Only dismisses the dialog; nothing else happens on this action.
 */
fun dismissGameServiceDialog(fragment: GameServiceDialogFragment) {
    fragment.dismiss()
}

/** The close button handler the Java side builds: runs the function above as a suspend block. */
class GameServiceDismissCoroutine(
    private val fragment: GameServiceDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = dismissGameServiceDialog(fragment)
}
