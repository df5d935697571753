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
    GameFragment.onSearchClicked(game)
}
