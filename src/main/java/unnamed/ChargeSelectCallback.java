package unnamed;

import com.fenrelor.wzgame.client.game.SearchGamePlatformSelectFragment;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.widget.dialog.GameChargeSelectDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Platform picked in the charge-select dialog that the charge search page
 * (SearchGamePlatformSelectFragment) shows for a found game: the choice goes to the charge tab as
 * a PlatformGameSelectedEvent (the home screen then brings itself, with the charge tab, to the front).
 */
public final class ChargeSelectCallback implements GameChargeSelectDialogFragment.OnPlatformSelectListener {
    public final SearchGamePlatformSelectFragment fragment;

    public ChargeSelectCallback(SearchGamePlatformSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlatformSelected(GamePlatformInfo platformInfo) {
        if (platformInfo == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }
        RxBus.busProvider.getBus().postLogged(new PlatformGameSelectedEvent(platformInfo, false, 2));
    }
}
