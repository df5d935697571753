package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenrelor.core.widget.recycler.BViewHolder
import com.fenrelor.game.R
import com.fenrelor.wzgame.client.model.GDetailImgInfo
import com.fenrelor.wzgame.widget.nestlist.NestFullListView

/**
 * The screenshot row of the game detail page: one GameImageAdapter item per image URL. The
 * context is the one the gallery opens from when an image is tapped.
 */
class ImgInfoItemBinder(val context: Context) : ViewHolderDelegate<GDetailImgInfo, BViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BViewHolder =
        BViewHolder(inflater.inflate(R.layout.binder_gdetail_img, parent, false))

    override fun bindViewHolder(holder: BViewHolder, bind: GDetailImgInfo) {
        holder.getView<NestFullListView>(R.id.img_container).adapter =
            GameImageAdapter(this, bind, R.layout.item_game_detail_img, bind.imgUrlList.toMutableList())
    }
}
