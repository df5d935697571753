/*
 * Renders one in-progress download row of the mine list from a DownloadInfo and keeps its progress
 * button in step with download status changes. bindDownloadInfo fills the name, channel and icon,
 * and puts the row into download mode by hiding the install buttons and discount and showing the
 * progress button. It then passes the info to the base class and replays the current status
 * through onStatusChanged. Later updates can call onStatusChanged directly to set the button state
 * and progress. bindGameInfo is empty, so only DownloadInfo drives this holder.
 */
package com.fenrelor.wzgame.client.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;

import unnamed.DownloadBindable;
import unnamed.DownloadInfo;
import unnamed.DownloadStatus;
import unnamed.ImageLoader;
import unnamed.StringUtils2;

public final class GameDownloadingViewHolder
  extends GameDownloadViewHolder
  implements DownloadBindable
{
  public GameDownloadingViewHolder(View itemView)
  {
    super(itemView);
  }
  
  @Override
  public void bindDownloadInfo(DownloadInfo downloadInfo)
  {
    TextView gameName = (TextView)itemView.findViewById(R.id.game_name);
    gameName.setText(downloadInfo.name);
    TextView channelName = (TextView)itemView.findViewById(R.id.channel_name);
    String channel;
    // A null or empty platform falls back to a fixed label, so the channel field never shows blank
    // text.
    if (!StringUtils2.isEmpty(downloadInfo.gamePlatform)) {
      channel = downloadInfo.gamePlatform;
    } else {
      channel = "PlayHub";
    }
    channelName.setText(channel);
    // GameInstallViewHolder.bind does the opposite toggling on the same ids, so a reused view is
    // switched into download mode here.
    Group installContainer = (Group)itemView.findViewById(R.id.container_btn_install);
    installContainer.setVisibility(View.GONE);
    DownloadProgressBtn downloadBtn = (DownloadProgressBtn)itemView.findViewById(R.id.download_btn);
    downloadBtn.setVisibility(View.VISIBLE);
    TextView gameDiscount = (TextView)itemView.findViewById(R.id.game_discount);
    gameDiscount.setVisibility(View.GONE);
    setDownloadInfo(downloadInfo);
    DownloadStatus downloadStatus = downloadInfo.downloadStatus;
    // A null status skips the update and leaves the button as it was; this also keeps
    // onStatusChanged from reading progress off a null status.
    if (downloadStatus != null) {
      onStatusChanged(downloadStatus);
    }
    String icon = downloadInfo.icon;
    ImageLoader imageLoader = ImageLoader.INSTANCE;
    SimpleDraweeView gameIcon = (SimpleDraweeView)itemView.findViewById(R.id.game_icon);
    imageLoader.loadImage(icon, gameIcon);
  }
  
  @Override
  public void bindGameInfo(GameInfo gameInfo, DownloadInfo downloadInfo, boolean refresh)
  {
  }
  
  @Override
  public void onStatusChanged(DownloadStatus downloadStatus)
  {
    // Installing and Waiting share state 0, Downloading and Pending share 2, Completed gives 1 and
    // Cancelled gives 5; any other status leaves the state unchanged.
    if ((downloadStatus instanceof DownloadStatus.InstallingStatus))
    {
      DownloadProgressBtn progressBtn = (DownloadProgressBtn)itemView.findViewById(R.id.download_btn);
      progressBtn.setState(0);
    }
    else if ((downloadStatus instanceof DownloadStatus.WaitingStatus))
    {
      DownloadProgressBtn progressBtn = (DownloadProgressBtn)itemView.findViewById(R.id.download_btn);
      progressBtn.setState(0);
    }
    else if ((downloadStatus instanceof DownloadStatus.DownloadingStatus))
    {
      DownloadProgressBtn progressBtn = (DownloadProgressBtn)itemView.findViewById(R.id.download_btn);
      progressBtn.setState(2);
    }
    else if ((downloadStatus instanceof DownloadStatus.Completed))
    {
      DownloadProgressBtn progressBtn = (DownloadProgressBtn)itemView.findViewById(R.id.download_btn);
      progressBtn.setState(1);
    }
    else if ((downloadStatus instanceof DownloadStatus.PendingStatus))
    {
      DownloadProgressBtn progressBtn = (DownloadProgressBtn)itemView.findViewById(R.id.download_btn);
      progressBtn.setState(2);
    }
    else if ((downloadStatus instanceof DownloadStatus.CancelledStatus))
    {
      DownloadProgressBtn progressBtn = (DownloadProgressBtn)itemView.findViewById(R.id.download_btn);
      progressBtn.setState(5);
    }
    else
    {
      boolean deleted = downloadStatus instanceof DownloadStatus.Deleted;
    }
    ((DownloadProgressBtn)itemView.findViewById(R.id.download_btn)).setProgress(downloadStatus.getProgress());
  }
}
