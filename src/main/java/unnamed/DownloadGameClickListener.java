package unnamed;

import android.content.DialogInterface;

import com.fenrelor.wzgame.client.game.PlayedGamePlatformSelectFragment;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;

/**
 * "Download game" button of the platform alert on the played-games screen, shown when the game
 * is not installed: starts its download through the screen's presenter.
 */
public final class DownloadGameClickListener implements DialogInterface.OnClickListener {

    public final PlayedGamePlatformSelectFragment fragment;
    public final GamePlatformInfo info;

    public DownloadGameClickListener(PlayedGamePlatformSelectFragment fragment, GamePlatformInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PlayedGameSelectPresenter presenter = fragment.getPresenter();
        if (presenter != null) {
            presenter.downloadGame(info);
        }
        dialog.dismiss();
    }
}
