/*
 * Opens a tip dialog for the activity's game, holding a fixed promotional line and an H5 game-info
 * link built from the channel and game id. Nothing happens for a blank name.
 */
package unnamed

import com.fenrelor.wzgame.client.game.detail.GameDetailActivity

fun gameDetailTipCoroutine(activity: GameDetailActivity) {
    if (StringUtils2.isBlank(activity.gameName)) return
    val gameName = activity.gameName
    val gameId = activity.gameId
    val channel = ChannelReader.getChannel()
    val h5Url = run {
        // The debug flag selects the staging host.
        if (AppEnvironment.isDebugServiceEnabled()) {
            "http://staging.portal.example/game_detail/h5/index.html?channelId=$channel#/gameinfo/$gameId"
        } else {
            "https://portal.example/game_detail/h5/index.html?channelId=$channel#/gameinfo/$gameId"
        }
    }
    val dlg = ViewUtils.createTipDialog(
        gameName,
        "海量游戏尽在样例平台，还可享受超低充值折扣",
        h5Url
    )
    dlg.show(activity)
}
