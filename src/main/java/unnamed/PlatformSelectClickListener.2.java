/*
 * Click handler for one platform row in the download-platform dialog. It forwards the chosen
 * platform to the dialog's select listener, if there is one, and then dismisses the dialog. The
 * listener is treated as a GameDownloadSelectCallback, which notifies the detail activity and
 * passes the platform to its platform handler.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.game.detail.GameDetailActivity;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformSelectClickListener implements View.OnClickListener {
    public final PlatformItemBinder fragment;
    public final GamePlatformInfo platformInfo;

    public PlatformSelectClickListener(PlatformItemBinder adapter, GamePlatformInfo gamePlatformInfo) {
        this.fragment = adapter;
        this.platformInfo = gamePlatformInfo;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the dialog reached through the binder's adapter, and that same
        // dialog is dismissed at the end.
        GameDownloadSelectDialogFragment.DownloadPlatformSelectListener listener = GameDownloadSelectDialogFragment.getPlatformSelectListener(this.fragment.adapter.dialog);
        if (listener != null) {
            GamePlatformInfo gamePlatformInfo = this.platformInfo;
            GameDownloadSelectCallback gameDownloadSelectCallback = (GameDownloadSelectCallback) listener;
            // A null platform info throws before the dismiss call, so the dialog stays open.
            if (gamePlatformInfo != null) {
                // The activity is notified before its platform handler runs, and that order is
                // kept.
                GameDetailActivity.notifyPlatformSelected(gameDownloadSelectCallback.activity);
                gameDownloadSelectCallback.activity.getPlatformHandler().handlePlatform(gamePlatformInfo);
            } else {
                Intrinsics.checkNotNullParameter(null, "info");
                throw null;
            }
        }
        // Without a listener, the dialog is still dismissed.
        this.fragment.adapter.dialog.dismiss();
    }
}
