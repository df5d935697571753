package unnamed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.mine.adapter.GameDownloadingViewHolder;

/**
 * Rows of the downloads page of My games: each DownloadInfo is shown by a GameDownloadingViewHolder
 * (the simple game card with the progress button). A long press offers to delete the download.
 */
public final class GameDownloadingBinder extends ViewHolderDelegate<DownloadInfo, GameDownloadingViewHolder> {
    public final DownloadPresenter presenter;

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
    }
}
