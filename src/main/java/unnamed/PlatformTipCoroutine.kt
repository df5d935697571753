/*
 * Shows a popup tip beside the holder's qa image, with its events passed to a PopupListener built
 * from this holder and info. PlatformTipCoroutine wraps it as the suspend block the Java side
 * builds, though invoking it never suspends.
 */
package unnamed

import android.widget.ImageView

import com.fenrelor.game.R
import com.fenrelor.wzgame.client.model.GamePlatformInfo

fun ViewHolder.platformTip(info: GamePlatformInfo) {
    // The popup takes its context from the anchor view, and the last two offsets are sized through
    // ViewUtils.dpToPx.
    ItemBuilder.create()
        .setContextAndLayout(convertView.findViewById<ImageView>(R.id.qa).context, R.layout.view_pop_tint_tip)
        .setStyle(R.style.RightPopAnim)
        .setFocusable(true)
        .setListener(PopupListener(this, info))
        .show().showAt(
            convertView.findViewById<ImageView>(R.id.qa),
            2,
            4,
            ViewUtils.dpToPx(convertView, 65f),
            ViewUtils.dpToPx(convertView, 5f)
        )
}

/** The tip icon handler the Java side builds: runs the function above as a suspend block. */
class PlatformTipCoroutine(
    private val holder: ViewHolder,
    private val info: GamePlatformInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = holder.platformTip(info)
}
