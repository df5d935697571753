package unnamed

import com.fenrelor.wzgame.client.game.detail.GameDetailActivity

fun GameDetailRefreshAction(activity: GameDetailActivity) {
        // Refresh is left entirely to the activity reloading its data.
        activity.reloadData()
    }
