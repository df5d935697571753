/*
 * Creates and binds list rows for games already installed from a platform, each backed by a
 * GamePlatformInfo. The binder inflates the simple card layout and wraps it in
 * GameInstallViewHolder; on bind it casts the holder and item and hands off to
 * GameInstallViewHolder.bind. That method puts the card into installed mode by showing the install
 * buttons and hiding the download progress button. It then fills the name, discount, icon and
 * channel and attaches charge and open click handlers built from the holder and the game. The two
 * report methods log click events under the my-game page label.
 */
package com.fenrelor.wzgame.client.mine.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import unnamed.ChargePlatformAlertCoroutine;
import unnamed.GameBundleIdCoroutine;
import unnamed.ImageLoader;
import unnamed.PlayedGamePresenter;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

public final class GameInstalledBinder
  extends ViewHolderDelegate
{
  public GameInstalledBinder(PlayedGamePresenter gameInstalledPresenter) {}
  
  @Override
  public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent)
  {
    // Passing false for attachToRoot leaves adding the row to the RecyclerView.
    View view = inflater.inflate(R.layout.item_game_mine_simple_card, parent, false);
    return new GameInstallViewHolder(view);
  }
  
  @Override
  public void bindViewHolder(BViewHolder holder, Object item)
  {
    // Both casts assume the adapter routes only GamePlatformInfo items to this delegate; any other
    // type throws ClassCastException.
    GameInstallViewHolder installViewHolder = (GameInstallViewHolder)holder;
    GamePlatformInfo gameInfo = (GamePlatformInfo)item;
    installViewHolder.bind(gameInfo);
  }
  
  public static final class GameInstallViewHolder
    extends BViewHolder
  {
    public GameInstallViewHolder(View itemView)
    {
      super(itemView);
    }
    
    // Accessors used by the button click handlers
    public static final void access$reportChargeClick(GameInstallViewHolder holder)
    {
      holder.reportChargeClick();
    }
    
    public static final void access$reportDownloadClick(GameInstallViewHolder holder)
    {
      holder.reportDownloadClick();
    }
    
    /**
     * Records a charge-click event whose page and action labels come from string resources.
     */
    public final void reportChargeClick()
    {
      SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.MyGame_Main_Page), ResourceUtils.getString(R.string.MyGame_Charge_Click));
    }
    
    public final void reportDownloadClick()
    {
      SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.MyGame_Main_Page), ResourceUtils.getString(R.string.Download_Button_Click));
    }
    
    public final void bind(GamePlatformInfo gameInfo)
    {
      Group installContainer = (Group)itemView.findViewById(R.id.container_btn_install);
      installContainer.setVisibility(View.VISIBLE);
      DownloadProgressBtn downloadBtn = (DownloadProgressBtn)itemView.findViewById(R.id.download_btn);
      downloadBtn.setVisibility(View.GONE);
      TextView gameNameView = (TextView)itemView.findViewById(R.id.game_name);
      gameNameView.setText(gameInfo.getGameName());
      TextView nameView = (TextView)itemView.findViewById(R.id.game_name);
      TextView channelView = (TextView)itemView.findViewById(R.id.channel_name);
      SimpleDraweeView iconView = (SimpleDraweeView)itemView.findViewById(R.id.game_icon);
      TextView discountView = (TextView)itemView.findViewById(R.id.game_discount);
      // The looked-up views are null-checked, so a layout without one of these ids skips that
      // field instead of failing.
      if (nameView != null) {
        nameView.setText(gameInfo.getGameName());
      }
      if (discountView != null)
      {
        SpannableString discount = new SpannableString(ResourceUtils.getString(R.string.discount_min, gameInfo.getDiscountMin()));
        // Shrink the trailing unit character
        discount.setSpan(new RelativeSizeSpan(0.7F), discount.length() - 1, discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        discountView.setText(discount);
      }
      if (iconView != null) {
        ImageLoader.INSTANCE.loadImage(gameInfo.getIconUrl(), iconView);
      }
      if (channelView != null)
      {
        // Games where isTTwanPlusPlatform is true show the tt_wan_plus string resource; the rest
        // show the raw platform name.
        channelView.setText(gameInfo.isTTwanPlusPlatform() ? ResourceUtils.getString(R.string.tt_wan_plus) : gameInfo.getGamePlatform());
      }
      RelativeLayout clickMore = (RelativeLayout)itemView.findViewById(R.id.click_more);
      // The more-options area is hidden on every installed card.
      clickMore.setVisibility(View.GONE);
      RoundTextView chargeBtn = (RoundTextView)itemView.findViewById(R.id.btn_charge);
      // Each bind attaches new listeners that carry the current gameInfo, so a recycled holder
      // acts on the game it now shows, not on an earlier row's game.
      ViewUtils.setClickListener(chargeBtn, new ChargePlatformAlertCoroutine(this, gameInfo, null));
      RoundTextView openBtn = (RoundTextView)itemView.findViewById(R.id.btn_open);
      ViewUtils.setClickListener(openBtn, new GameBundleIdCoroutine(this, gameInfo, null));
    }
  }
}
