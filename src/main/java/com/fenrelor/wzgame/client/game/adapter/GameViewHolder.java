/*
 * Binds one game row: text fields, tag labels, a description or package count, an online-player
 * count, a click handler, and a download button that follows download status. bind records
 * downloadMode and the download info, replays the current status through onStatusChanged, and then
 * fills the views. onStatusChanged reads downloadMode to choose between one fixed button state and
 * a mapping from each status type. reset empties the texts, detaches the download info and returns
 * the button to state 3 with zero progress. Subclasses call bind first and then fill their own
 * extra views.
 */
package com.fenrelor.wzgame.client.game.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;
import com.fenrelor.wzgame.widget.flowlayout.TagFlowLayout;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DownloadInfo;
import unnamed.DownloadStatus;
import unnamed.GameInfoBinder;
import unnamed.GameViewHolderBindContinuation;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;

public class GameViewHolder extends GameDownloadViewHolder {
    /**
     * Set on each bind and read by onStatusChanged. reset does not touch it, so it keeps the last
     * bound value until the next bind.
     */
    public boolean downloadMode;

    public GameViewHolder(View view) {
        // requireItemView is static because an argument to super(...) cannot use instance members.
        // The subclasses call it the same way.
        super(requireItemView(view));
    }

    // Rejects a null item view before it reaches the superclass constructor.
    static View requireItemView(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "itemView");
            throw null;
        }
        return view;
    }

    @Override
    public void bind(GameInfo gameInfo, DownloadInfo downloadInfo, boolean downloadMode) {
        if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        }
        // Must be assigned before the status replay below, because onStatusChanged reads it.
        this.downloadMode = downloadMode;
        // Stored even when null, so a recycled row no longer tracks the previous game's download.
        setDownloadInfo(downloadInfo);
        if (!(downloadInfo == null || downloadInfo.downloadStatus == null)) {
            DownloadStatus downloadStatus = downloadInfo.downloadStatus;
            onStatusChanged(downloadStatus);
        }
        // Download mode forces state 4 after the replay. When there is no status to replay, this
        // is the only place the button state is set during bind.
        if (downloadMode) {
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            DownloadProgressBtn downloadProgressBtn = (DownloadProgressBtn) view.findViewById(R.id.download_btn);
            Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "itemView.download_btn");
            downloadProgressBtn.setState(4);
        }
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        TagFlowLayout tagFlowLayout = (TagFlowLayout) view2.findViewById(R.id.game_label);
        GameInfoBinder gameInfoBinder = GameInfoBinder.INSTANCE;
        view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        TextView textView = (TextView) view2.findViewById(R.id.game_name);
        View view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        TextView textView2 = (TextView) view3.findViewById(R.id.game_discount);
        View view4 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        // Name, discount, icon and label views go to GameInfoBinder with the fixed arguments
        // shown. They are not null-checked here, unlike the description and package views below.
        GameInfoBinder.updateGameInfoViewsWithDefaults(gameInfoBinder, textView, textView2, (SimpleDraweeView) view4.findViewById(R.id.game_icon), false, tagFlowLayout, 1, 0, gameInfo, 72);
        // The short introduction wins when there are no packages or the game is only third-party.
        // So a third-party-only game with 5 packages still shows its introduction. Otherwise the
        // package count replaces it.
        if (gameInfo.getPkgNum() == 0 || gameInfo.isOnlyThirdPartGame()) {
            View view5 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            TextView textView3 = (TextView) view5.findViewById(R.id.game_desc);
            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.game_desc");
            textView3.setText(gameInfo.getGameShortIntroduction());
            view5 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            textView3 = (TextView) view5.findViewById(R.id.game_desc);
            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.game_desc");
            textView3.setVisibility(View.VISIBLE);
            view5 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            TextView textView4 = (TextView) view5.findViewById(R.id.game_pkg_num);
            Intrinsics.checkNotNullExpressionValue(textView4, "itemView.game_pkg_num");
            textView4.setVisibility(View.INVISIBLE);
        } else {
            View view6 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
            TextView textView5 = (TextView) view6.findViewById(R.id.game_pkg_num);
            Intrinsics.checkNotNullExpressionValue(textView5, "itemView.game_pkg_num");
            // The count is passed as an Integer to pkg_num_hint. For example, pkgNum 4 fills the
            // format with 4.
            textView5.setText(ResourceUtils.getFormattedString(R.string.pkg_num_hint, Integer.valueOf(gameInfo.getPkgNum())));
            view6 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
            TextView textView6 = (TextView) view6.findViewById(R.id.game_desc);
            Intrinsics.checkNotNullExpressionValue(textView6, "itemView.game_desc");
            textView6.setVisibility(View.INVISIBLE);
            view6 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
            TextView textView7 = (TextView) view6.findViewById(R.id.game_pkg_num);
            Intrinsics.checkNotNullExpressionValue(textView7, "itemView.game_pkg_num");
            textView7.setVisibility(View.VISIBLE);
        }
        View view5 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        TextView textView8 = (TextView) view5.findViewById(R.id.num_online);
        // num_online is optional: layouts without it skip the online-player text.
        if (textView8 != null) {
            textView8.setText(ResourceUtils.getFormattedString(R.string.played_human_count, gameInfo.getPlayedHumanFormated()));
        }
        view5 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        // A new handler is made on each bind, carrying this holder and the bound game, so a
        // recycled row never opens the previous game.
        ViewUtils.setOnClickListener(view5, new GameViewHolderBindContinuation(this, gameInfo, null));
    }

    /**
     * Prepares a row for reuse by clearing the stored download info, the name and description
     * texts, and the button progress, and by setting button state 3. Labels, discount, icon,
     * package count and downloadMode are left as they were.
     */
    public final void reset() {
        setDownloadInfo(null);
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.game_name);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.game_name");
        textView.setText(null);
        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        textView = (TextView) view.findViewById(R.id.game_desc);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.game_desc");
        textView.setText(null);
        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        DownloadProgressBtn downloadProgressBtn = (DownloadProgressBtn) view.findViewById(R.id.download_btn);
        Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "itemView.download_btn");
        downloadProgressBtn.setState(3);
        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((DownloadProgressBtn) view.findViewById(R.id.download_btn)).setProgress(0);
    }

    public final boolean isDownloadMode() {
        return this.downloadMode;
    }

    @Override
    public void onStatusChanged(DownloadStatus downloadStatus) {
        if (downloadStatus == null) {
            Intrinsics.checkNotNullParameter(null, "downloadStatus");
            throw null;
        }
        View view;
        DownloadProgressBtn downloadProgressBtn;
        // In download mode every status type gives state 4 plus the status progress. The method
        // then returns before the shared progress line at the end.
        if (this.downloadMode) {
            view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            ((DownloadProgressBtn) view.findViewById(R.id.download_btn)).setProgress(downloadStatus.getProgress());
            view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            downloadProgressBtn = (DownloadProgressBtn) view.findViewById(R.id.download_btn);
            Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "itemView.download_btn");
            downloadProgressBtn.setState(4);
            return;
        } else {
            // Outside download mode, installing and waiting give state 0, downloading and pending
            // give 2, completed gives 1, cancelled gives 5, and deleted gives 3. Any other status
            // type leaves the state unchanged. For example, a DownloadingStatus with progress 40
            // sets state 2 and then progress 40.
            if (downloadStatus instanceof DownloadStatus.InstallingStatus) {
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                downloadProgressBtn = (DownloadProgressBtn) view.findViewById(R.id.download_btn);
                Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "itemView.download_btn");
                downloadProgressBtn.setState(0);
            } else if (downloadStatus instanceof DownloadStatus.WaitingStatus) {
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                downloadProgressBtn = (DownloadProgressBtn) view.findViewById(R.id.download_btn);
                Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "itemView.download_btn");
                downloadProgressBtn.setState(0);
            } else if (downloadStatus instanceof DownloadStatus.DownloadingStatus) {
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                downloadProgressBtn = (DownloadProgressBtn) view.findViewById(R.id.download_btn);
                Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "itemView.download_btn");
                downloadProgressBtn.setState(2);
            } else if (downloadStatus instanceof DownloadStatus.Completed) {
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                downloadProgressBtn = (DownloadProgressBtn) view.findViewById(R.id.download_btn);
                Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "itemView.download_btn");
                downloadProgressBtn.setState(1);
            } else if (downloadStatus instanceof DownloadStatus.PendingStatus) {
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                downloadProgressBtn = (DownloadProgressBtn) view.findViewById(R.id.download_btn);
                Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "itemView.download_btn");
                downloadProgressBtn.setState(2);
            } else if (downloadStatus instanceof DownloadStatus.CancelledStatus) {
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                downloadProgressBtn = (DownloadProgressBtn) view.findViewById(R.id.download_btn);
                Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "itemView.download_btn");
                downloadProgressBtn.setState(5);
            } else if (downloadStatus instanceof DownloadStatus.Deleted) {
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                downloadProgressBtn = (DownloadProgressBtn) view.findViewById(R.id.download_btn);
                Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "itemView.download_btn");
                downloadProgressBtn.setState(3);
            }
        }
        // Runs for every status outside download mode, including unmatched types, so the progress
        // always follows the latest status.
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        ((DownloadProgressBtn) view2.findViewById(R.id.download_btn)).setProgress(downloadStatus.getProgress());
    }
}
