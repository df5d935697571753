package unnamed

import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment

/** The underlined link of the download-select dialog: opens the FAQ (openFaq). */
class GameDownloadSelectLinkClickCoroutine(
    private val fragment: GameDownloadSelectDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = fragment.openFaq()
}
