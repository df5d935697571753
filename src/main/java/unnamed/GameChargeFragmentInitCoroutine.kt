package unnamed

import android.view.View
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.client.game.GameChargeFragment

suspend fun gameChargeFragmentInit(titleBar: CustomTitleBar, gameChargeFragment: GameChargeFragment, view: View?) {
    // The click is tracked before navigating to the order record screen.
    gameChargeFragment.reportOrderRecordClick()
    NavigationHelper.INSTANCE.toOrderRecord(titleBar.context)
}

/** The order-record button handler the Java side builds: runs the function above as a suspend block. */
class GameChargeFragmentInitCoroutine(
    private val titleBar: CustomTitleBar,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
    private val fragment: GameChargeFragment,
    private val view: View?
) : suspend () -> Unit {
    override suspend fun invoke() = gameChargeFragmentInit(titleBar, fragment, view)
}
