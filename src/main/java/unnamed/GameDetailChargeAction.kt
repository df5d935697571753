/*
 * Starts the charge flow on the game detail screen. After preparing charge data, it asks the
 * presenter's API for the current platform's data while a loading indicator shows, then hands the
 * result to the success or error consumer.
 */
package unnamed

import com.fenrelor.wzgame.client.game.detail.GameDetailActivity
import com.fenrelor.wzgame.client.game.mvp.GamePlatformSuccessConsumer
import com.fenrelor.wzgame.client.game.mvp.GamePlatformErrorConsumer
import com.fenrelor.wzgame.client.model.GameInfo

fun GameDetailChargeAction(activity: GameDetailActivity, info: GameInfo) {
        GameDetailActivity.prepareChargeData(activity)
        val presenter = activity.presenter()
        val gameId = activity.currentPlatformId()
        val gNameRead = info.gameName
        val gameIcon = info.iconUrl
        presenter.run {

            // With no attached view the whole request is skipped, before any loading indicator
            // appears.
            val attachedView = view ?: return
            ViewUtils.showLoading(attachedView, null, 1, null)

            // Schedulers are applied first, then the stream is bound to the presenter's lifecycle.
            // On success the consumer gets the view, presenter, platform id and icon URL.
            val disposable = bindLifecycle(ViewUtils.applySchedulers(requestManager.api.getGamePlatform(gameId)))
                    .subscribe(GamePlatformSuccessConsumer(attachedView, this, gameId, gameIcon),
                            GamePlatformErrorConsumer(attachedView))
            // The subscription is handed to the presenter rather than kept here.
            addDisposable(disposable)
        }
    }
