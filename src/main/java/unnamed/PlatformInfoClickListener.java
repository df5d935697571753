/*
 * Dialog button handler that opens the game with the stored platform info's bundle id and then
 * closes the dialog. which is ignored, so every button does the same.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

public final class PlatformInfoClickListener implements DialogInterface.OnClickListener {

    public final GamePlatformInfo platformInfo;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ViewUtils.openGame(platformInfo.getGameBundleId());
        dialog.dismiss();
    }

    public PlatformInfoClickListener(GamePlatformInfo platformInfo) {
        this.platformInfo = platformInfo;
    }
}
