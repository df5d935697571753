package unnamed

import com.fenrelor.game.R
import unnamed.ResourceUtils as ResUtils
import com.fenrelor.wzgame.client.game.GameFragment

private suspend fun GameFragmentStartCoroutine(
    game: GameFragment
) {
    // The click is logged before the search opens.
    AnalyticsHelper.onEvent(
        ResUtils.getString(R.string.Game_Main_Page),
        ResUtils.getString(R.string.Game_Main_Search_Click)
    )
    game.onSearchClicked()
}

/** The search bar handler GameFragment builds: runs the function above as a suspend block. */
class GameFragmentStartCoroutine(
    private val fragment: GameFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = GameFragmentStartCoroutine(fragment)
}
