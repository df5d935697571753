/*
 * Click handler for one platform entry in ChargePlatformAdapter. The self-charge flag decides
 * between two paths: an alert dialog, or reporting the chosen platform and closing the fragment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;

public final class PlatformClickListener implements View.OnClickListener {
    public PlatformClickListener(ChargePlatformAdapter dialog, boolean selfCharge, GamePlatformInfo platformInfo) {
        this.dialog = dialog;
        this.selfCharge = selfCharge;
        this.platformInfo = platformInfo;
    }

    @Override
    public final void onClick(View view) {
        // For self-charge platforms nothing is selected. The user only sees an alert whose
        // positive button depends on whether the game's bundle id is installed.
        if (this.selfCharge) {
            DialogBuilder dialogBuilder = DialogFactory.INSTANCE.createDialogWithTitle(this.dialog.fragment.requireActivity(), "", ResourceUtils.getString(R.string.self_charge_platform_alert_hint)).setNegativeButton(ResourceUtils.getString(R.string.i_know), DismissClickListener3.INSTANCE);
            // An installed game gets an open action (GameActionClickListener mode 0). Otherwise
            // the button offers a download (mode 1).
            if (ViewUtils.isAppInstalled(this.platformInfo.getGameBundleId())) {
                dialogBuilder.setPositiveButton(ResourceUtils.getString(R.string.open_game), new GameActionClickListener(0, this));
            } else {
                dialogBuilder.setPositiveButton(ResourceUtils.getString(R.string.download_game), new GameActionClickListener(1, this));
            }

            dialogBuilder.show();
        } else {
            // The listener is notified before dismiss, so it receives the selection while the
            // fragment is still attached.
            this.dialog.listener.onPlatformSelected(this.platformInfo);
            this.dialog.fragment.dismiss();
        }

    }

    public final ChargePlatformAdapter dialog;
    public final boolean selfCharge;
    public final GamePlatformInfo platformInfo;
}
