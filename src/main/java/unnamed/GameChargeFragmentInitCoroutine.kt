package unnamed

import android.view.View
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.client.game.GameChargeFragment

suspend fun gameChargeFragmentInit(titleBar: CustomTitleBar, gameChargeFragment: GameChargeFragment, view: View?) {
    // The click is tracked before navigating to the order record screen.
    GameChargeFragment.trackOrderRecordClick(gameChargeFragment)
    NavigationHelper.toOrderRecord(titleBar.context)
}
