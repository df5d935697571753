package unnamed

import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.client.game.GameSearchFragment

/** Tap on the search box in the title bar: raises the keyboard for the input (showSearchInputDelayed). */
class SearchViewClickAction(
    private val titleBar: CustomTitleBar,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
    private val fragment: GameSearchFragment
) : suspend () -> Unit {
    override suspend fun invoke() = showSearchInputDelayed(titleBar, fragment)
}
