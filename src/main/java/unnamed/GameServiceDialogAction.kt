/*
 * Prepares the activity for the service dialog, then shows a new GameServiceDialogFragment that
 * holds the given list of services.
 */
package unnamed

import com.fenrelor.wzgame.client.game.detail.GameDetailActivity
import com.fenrelor.wzgame.client.model.GameInfo
import com.fenrelor.wzgame.client.model.GameServiceInfo
import com.fenrelor.wzgame.widget.dialog.GameServiceDialogFragment

fun GameServiceDialogAction(gameServices: List<GameServiceInfo>, activity: GameDetailActivity, info: GameInfo) {
        GameDetailActivity.prepareServiceDialog(activity)
        GameServiceDialogFragment()
            .apply {
                // The list is set before show, so the fragment has it when it is added.
                gameServiceInfoList = gameServices
            }
            .show(activity.supportFragmentManager, null)
    }
