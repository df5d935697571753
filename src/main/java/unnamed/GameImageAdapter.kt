/*
 * Binds image URLs into a row of SimpleDraweeView items. Each item loads its URL, opens the
 * gallery at its own position when tapped, and gets margins set by its place in the list. The
 * item's layout params must be LinearLayout.LayoutParams, or the cast throws.
 */
package unnamed

import android.widget.LinearLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.game.R
import com.fenrelor.wzgame.client.model.GDetailImgInfo

class GameImageAdapter(
    val binder: ImgInfoItemBinder,
    val imgInfo: GDetailImgInfo,
    layoutResId: Int,
    urls: MutableList<String>
) : IndexedAdapter<String>(layoutResId, urls) {
    override fun bindItem(position: Int, item: String, holder: ViewHolder) {
        holder.getView<SimpleDraweeView>(R.id.game_image).let {
            ImageLoader.loadInto(item, it)
        }
        holder.convertView.run {
            ViewUtils.setOnClick(this) {
                // The gallery is built from imgInfo.imgUrlList, not the adapter's own list, so
                // both lists must match by position.
                ImageLoader.showImageGallery(binder.context, imgInfo.imgUrlList, position)
            }
            (layoutParams as LinearLayout.LayoutParams).also { lp ->
                if (imgInfo.imgUrlList.size > 1 && position == imgInfo.imgUrlList.size - 1) {
                    // This branch is the last item when there are two or more images, e.g.
                    // position 2 of 3: 18dp left, 12dp right.
                    lp.setMargins(
                        ViewUtils.dpToPx(context, 18f),
                        0,
                        ViewUtils.dpToPx(context, 12f),
                        0
                    )
                } else if (position == 0) {
                    // A single image lands here too, since it is the first item, so it gets 12dp
                    // left and no right margin.
                    lp.setMargins(ViewUtils.dpToPx(context, 12f), 0, 0, 0)
                } else {
                    // Middle items get 18dp left. Every branch sets all four sides, so a reused
                    // view drops any right margin left over from an earlier last item.
                    lp.setMargins(ViewUtils.dpToPx(context, 18f), 0, 0, 0)
                }
            }
        }
    }
}
