/*
 * Listener for the download-platform picker that passes the user's choice back to a
 * GameDetailActivity, which first gets notified through its static hook. The selected
 * GamePlatformInfo then goes to the activity's platform handler.
 */
package unnamed;

import com.fenrelor.wzgame.client.game.detail.GameDetailActivity;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment;

public final class GameDownloadSelectCallback implements GameDownloadSelectDialogFragment.DownloadPlatformSelectListener {
    public final GameDetailActivity activity;

    public GameDownloadSelectCallback(GameDetailActivity gameDetailActivity) {
        this.activity = gameDetailActivity;
    }

    /** Records the pick and downloads the game from that platform. */
    @Override
    public void onPlatformSelected(GamePlatformInfo platformInfo) {
        GameDetailActivity.notifyPlatformSelected(this.activity);
        this.activity.getPlatformHandler().handlePlatform(platformInfo);
    }
}
