/*
 * Handles a button press in a download dialog for a game row: the dialog always closes first, and
 * only the first button deletes that row's downloaded game.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.wzgame.client.mine.adapter.GameDownloadingViewHolder;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final GameDownloadingViewHolder holder;
    public final DownloadPresenter manager;

    public DownloadDialogClickListener(GameDownloadingViewHolder holder, DownloadPresenter presenter) {
        this.holder = holder;
        this.manager = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only button index 0 deletes; any other index just closes the dialog. A holder with no
        // download info deletes nothing.
        if (which == 0) {
            DownloadInfo downloadInfo = this.holder.getDownloadInfo();
            if (downloadInfo != null) {
                this.manager.gameDownloadHelper.deleteDownloadedGameByPkgName(downloadInfo.packageId);
            }
        }
    }
}
