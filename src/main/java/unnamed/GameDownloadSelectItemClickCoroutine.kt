package unnamed

import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment

/** The item area of the download-select dialog: dismisses it (dismissDialogWithoutCancel). */
class GameDownloadSelectItemClickCoroutine(
    private val fragment: GameDownloadSelectDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = dismissDialogWithoutCancel(fragment)
}
