/*
 * Shows a focusable tip popup anchored to the row's R.id.qa image. ItemBuilder builds the popup,
 * which is given a layout and an animation style, gets a RechargeTipsBinder as its listener and is
 * then shown at the anchor. The body never suspends and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.widget.ImageView
import com.fenrelor.game.R
import com.fenrelor.wzgame.client.model.GamePlatformInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PlatformTipPopupCoroutine(
    @JvmField val holder: ViewHolder,
    @JvmField val platformInfo: GamePlatformInfo,
    completion: Continuation<Any?>?
) :
    SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        val popup = ItemBuilder.create()
        // 定义popup窗口.
        val anchor = holder.convertView.findViewById<ImageView>(R.id.qa)
        popup.setContextAndLayout(anchor.context, R.layout.view_pop_tint_tip)
        // 动画入场.
        popup.setStyle(R.style.RightPopAnim)
        popup.setFocusable(true)
        // The binder receives this instance, whose public fields expose holder and platformInfo.
        RechargeTipsBinder(
            this@PlatformTipPopupCoroutine
        ).also {
            popup.setListener(it)
        }
        // show runs before showAt, which places the popup at the same anchor with offsets of 65
        // and 5 dp converted to pixels for the row's view.
        popup.show()
        popup.showAt(
            holder.convertView.findViewById<ImageView>(R.id.qa), 2, 4,
            ViewUtils.dpToPx(holder.convertView, 65.0f), ViewUtils.dpToPx(
                holder.convertView,
                5.0f
            )
        )
        return Unit
    }

    // Runs the body on a fresh instance bound to the given completion.
    override fun invoke(completion: Continuation<Any?>): Any? =
        PlatformTipPopupCoroutine(holder, platformInfo, completion).invokeSuspend(Result.success(Unit))
}
