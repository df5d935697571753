package unnamed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.mine.adapter.GameDownloadingViewHolder;

/**
 * Rows of the downloads page of My games: each DownloadInfo is shown by a GameDownloadingViewHolder
 * (the simple game card with the progress button), which follows its download's status while
 * attached. A tap on the button goes on as the status says; a long press offers to delete the download.
 */
public final class GameDownloadingBinder extends ViewHolderDelegate<DownloadInfo, GameDownloadingViewHolder> {
    public final DownloadPresenter presenter;
    /** What a row shows before its download reports a status: nothing downloaded, size unknown. */
    public final DownloadStatus defaultState = new DownloadStatus(0, -1, false);

    public GameDownloadingBinder(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public GameDownloadingViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_game_mine_simple_card, parent, false);
        return new GameDownloadingViewHolder(view);
    }

    @Override
    public void bindViewHolder(final GameDownloadingViewHolder holder, DownloadInfo downloadInfo) {
        presenter.bindDownloadInfo(holder, downloadInfo);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(v.getContext())
                        .setItems(new String[]{"删除"}, new DownloadDialogClickListener(holder, presenter))
                        .show();
                return true;
            }
        });
        ViewUtils.onClick(holder.itemView.findViewById(R.id.download_btn), GameDownloadingBinderClickKt.gameDownloadingBinderClick(holder, this));
    }

    @Override
    public void onViewAttached(GameDownloadingViewHolder holder) {
        holder.observeDownloadStatus();
    }

    @Override
    public void onViewRecycled(GameDownloadingViewHolder holder) {
        holder.disposeSubscription();
    }

    /** Shows state on the row's button. */
    public final void bindHolder(GameDownloadingViewHolder holder, DownloadStatus state) {
        holder.onStatusChanged(state);
    }

    public final void reportClick() {
        SimpleCacheHelper.recordEvent(ResourceUtils.getString(R.string.MyGame_Main_Page), ResourceUtils.getString(R.string.Download_Button_Click));
    }

    /**
     * As the row's status says: a download not running (or stopped, failed, deleted) starts or goes on,
     * a running or waiting one stops, a finished one opens the install prompt; no status, nothing.
     */
    public final void startDownload(GameDownloadingViewHolder holder) {
        DownloadInfo info = holder.getDownloadInfo();
        DownloadStatus status = info == null ? null : info.downloadStatus;
        if (status instanceof DownloadStatus.Normal || status instanceof DownloadStatus.Suspend
                || status instanceof DownloadStatus.Failed || status instanceof DownloadStatus.Deleted) {
            presenter.startDownload(info, true, true).subscribe();
        } else if (status instanceof DownloadStatus.Downloading || status instanceof DownloadStatus.Waiting) {
            DownloadRepository.getInstance().stopMission(info).subscribe();
        } else if (status instanceof DownloadStatus.Succeed) {
            new DownloadDialog().show(App.Companion.getInstance(), info.localFilePath + info.fileName, info);
        }
    }
}
