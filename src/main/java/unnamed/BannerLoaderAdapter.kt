/*
 * Fills one banner page view from a HomeBannerInfo: it loads the image when a URL is set, then
 * either hides the game container group or shows it and fills the game name, discount, icon, tag
 * flow and online count from the banner's game info.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.core.R
import com.fenrelor.wzgame.client.model.HomeBannerInfo
import com.fenrelor.wzgame.widget.flowlayout.TagFlowLayout
import com.stx.xhb.androidx.XBanner

object BannerLoaderAdapter : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        var group: Group?
        val husky = model as HomeBannerInfo
        // The view must be non-null and hold this image view, or the non-null assertion or the
        // cast throws.
        val imageView = view!!.findViewById<View>(R.id.image) as SimpleDraweeView
        val imageUrl = husky.imageUrl
        if (imageUrl != null) {
            ImageLoader.loadIcon(imageUrl, imageView)
        }
        val gameInfo = husky.gameInfo
        val i = com.fenrelor.game.R.color.white
        // Without game info, only the image is shown and the online count text is left untouched.
        if (gameInfo == null) {
            group = view.findViewById<View>(com.fenrelor.game.R.id.container_game) as Group?
            group!!.visibility = View.GONE
           
        } else {
             group = view.findViewById<View>(com.fenrelor.game.R.id.container_game) as Group?
             group!!.visibility = View.VISIBLE
             GameInfoBinder.INSTANCE.updateGameInfoViews(view.findViewById<View>(com.fenrelor.game.R.id.game_name) as TextView?, view.findViewById<View>(com.fenrelor.game.R.id.discount) as TextView?, view.findViewById<View>(com.fenrelor.game.R.id.game_icon) as SimpleDraweeView?, false, view.findViewById<View>(com.fenrelor.game.R.id.flow_view) as TagFlowLayout?, 1, ResourceUtils.getColor(i), gameInfo)
           
             // The count text comes from a string resource formatted with the game's formatted
             // played count.
             var textView = view.findViewById<View>(com.fenrelor.game.R.id.num_online) as TextView?
             textView!!.setText(ResourceUtils.getString(com.fenrelor.game.R.string.played_human_count, gameInfo.getPlayedHumanFormated()))
        }
    }
}
