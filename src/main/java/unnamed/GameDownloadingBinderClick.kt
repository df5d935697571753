/*
 * Returns a click block that first reports the click and then starts the download bound to this
 * holder.
 */
package unnamed

import com.fenrelor.wzgame.client.mine.adapter.GameDownloadingViewHolder

internal fun gameDownloadingBinderClick(holder: GameDownloadingViewHolder, itemData: GameDownloadingBinder): suspend () -> Unit {
          return {
            itemData.reportClick()
            itemData.startDownload(holder)
          }
        }
