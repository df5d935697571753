/*
 * Keeps a DownloadProgressBtn in step with a game's download status. bindGameInfo stores the mode
 * and the download info, replays the current status through onStatusChanged, and in download mode
 * pins the button to state 4. Later status updates also arrive through onStatusChanged, which maps
 * each status type to a button state and copies the progress. reset clears the download info, the
 * name and the description, and puts the button back to state 3 with zero progress.
 */
package com.fenrelor.wzgame.client.game.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;

import unnamed.DownloadInfo;
import unnamed.DownloadStatus;

public final class GameInfoFeatureViewHolder extends GameDownloadViewHolder {

    /**
     * Set only by bindGameInfo; while true, onStatusChanged ignores the status type and keeps the
     * button at state 4.
     */
    public boolean downloadMode;

    public GameInfoFeatureViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindGameInfo(GameInfo gameInfo, DownloadInfo downloadInfo, boolean downloadMode){
        this.downloadMode = downloadMode;
        setDownloadInfo(downloadInfo);
        //刷新状态
        if(downloadInfo != null && downloadInfo.downloadStatus != null ) onStatusChanged(downloadInfo.downloadStatus);
        // Needed even though onStatusChanged also sets state 4 in this mode: when downloadInfo or
        // its status is null that call is skipped, and only this line sets the state.
        if(downloadMode) {
            ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setState(4);
        }
    }
    /**
     * Leaves the holder with no download info, empty texts, and the button in state 3 at progress
     * 0, the same state a Deleted status produces.
     */
    public final void reset(){
        setDownloadInfo(null);
        ((TextView) itemView.findViewById(R.id.game_name)).setText(null);
        ((TextView) itemView.findViewById(R.id.game_desc)).setText(null);
        ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setState(3);
        ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setProgress(0);
    }

    public final boolean isDownloadMode() {
        return downloadMode;
    }

    @Override
    public void onStatusChanged(DownloadStatus downloadStatus) {
        // downloadStatus must not be null here, since both branches read its progress; in download
        // mode its type is never checked.
        if (downloadMode) {
            ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setProgress(downloadStatus.getProgress());
            ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setState(4);
            return;
        }
        // Installing and Waiting share state 0, and Downloading and Pending share state 2; a
        // status type not listed keeps the button's previous state but still updates the progress
        // below.
        if (downloadStatus instanceof DownloadStatus.InstallingStatus) {
            ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setState(0);
        } else if (downloadStatus instanceof DownloadStatus.WaitingStatus) {
            ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setState(0);
        } else if (downloadStatus instanceof DownloadStatus.DownloadingStatus) {
            ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setState(2);
        } else if (downloadStatus instanceof DownloadStatus.Completed) {
            ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setState(1);
        } else if (downloadStatus instanceof DownloadStatus.PendingStatus) {
            ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setState(2);
        } else if (downloadStatus instanceof DownloadStatus.CancelledStatus) {
            ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setState(5);
        } else if (downloadStatus instanceof DownloadStatus.Deleted) {
            ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setState(3);
        }
        ((DownloadProgressBtn) itemView.findViewById(R.id.download_btn)).setProgress(downloadStatus.getProgress());
    }
}
