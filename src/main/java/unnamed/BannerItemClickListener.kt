/*
 * Handles taps on home banner items by opening the game detail screen for game-type banners that
 * carry a game ID, then reporting the click position to the view holder.
 */
package unnamed

import android.view.View
import com.fenrelor.wzgame.client.game.adapter.GameMainRecommTopBannerBinder
import com.fenrelor.wzgame.client.model.HomeBannerInfo
import com.stx.xhb.androidx.XBanner

class BannerItemClickListener(@JvmField val holder: GameMainRecommTopBannerBinder.ViewHolder) : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val husky = model as HomeBannerInfo
        if (husky.type != null && husky.type == HomeBannerInfo.AD_TYPE) {
            // ad banners only report the click
        } else if (husky.type != null && husky.type == HomeBannerInfo.THEME_TYPE) {
            // theme banners only report the click
        } else if (husky.type != null && husky.type == HomeBannerInfo.GAME_TYPE) {
            val gameID = husky.gameID
            if (gameID != null) {
                NavigationHelper.toGameDetail(this.holder.itemView.context, gameID)
            }
        }
        // Runs for every click, including ad, theme, unknown or null types and game banners
        // without an ID.
        this.holder.reportBannerClick(position)
    }
}
