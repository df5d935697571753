package unnamed

import com.fenrelor.wzgame.client.game.SearchGamePlatformSelectFragment

fun PlatformSelectRefreshAction(fragment: SearchGamePlatformSelectFragment) {
        // The search-cancel report is sent before the hosting activity finishes.
        SearchGamePlatformSelectFragment.reportSearchCancel(fragment)
        fragment.finishActivity()
    }
