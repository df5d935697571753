/*
 * Handles a charge click on an installed-game row. After the click is reported, a platform flagged
 * isTTwanPlusPlatform gets a hint dialog with a dismiss button and an open button bound to a
 * LaunchGameAction. Any other platform posts a PlatformGameSelectedEvent instead.
 * ChargePlatformAlertCoroutine wraps the same call as a suspend block.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.fenrelor.game.R
import com.fenrelor.wzgame.app.App
import com.fenrelor.wzgame.client.mine.adapter.GameInstalledBinder
import com.fenrelor.wzgame.client.model.GamePlatformInfo

fun chargePlatformAlertCoroutine(holder: GameInstalledBinder.GameInstallViewHolder, info: GamePlatformInfo) {
    holder.reportChargeClick()
    if (info.isTTwanPlusPlatform) {
        // The cast throws if the current activity is not a FragmentActivity.
        val activity = App.getInstance().currentActivity() as FragmentActivity
        val launchAction = LaunchGameAction(ChargePlatformAlertCoroutine(holder, info, null))
        val s = ResourceUtils.getString(R.string.self_charge_platform_alert_hint)
        val dialog = DialogFactory.INSTANCE.createDialogWithTitle(activity, "", s)
                .setNegativeButton(ResourceUtils.getString(R.string.i_know), DismissDialogListener.instance)
        dialog.setPositiveButton(ResourceUtils.getString(R.string.open_game), LaunchGameClickListener(launchAction))
        dialog.show()
    } else {
        RxBus.getBusProvider().postLogged(PlatformGameSelectedEvent(info, false, 2))
    }
}

/** The charge button handler the Java side builds: runs the function above as a suspend block. */
class ChargePlatformAlertCoroutine(
    private val holder: GameInstalledBinder.GameInstallViewHolder,
    @JvmField val info: GamePlatformInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    /**
     * This never suspends, and the completion argument is ignored.
     */
    override suspend fun invoke() = chargePlatformAlertCoroutine(holder, info)
}
