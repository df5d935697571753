package unnamed;

import com.fenrelor.wzgame.client.game.detail.GameDetailActivity;
import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment;

/**
 * Binds a download-platform selection listener to one GameDetailActivity.
 */
public final class GameDownloadSelectCallback implements GameDownloadSelectDialogFragment.DownloadPlatformSelectListener {
    public final GameDetailActivity activity;

    public GameDownloadSelectCallback(GameDetailActivity gameDetailActivity) {
        this.activity = gameDetailActivity;
    }
}
