/*
 * Binds image rows on the game main page: each row loads its image and, when a game is attached,
 * shows the game's name, discount, icon, tags and online count and makes the whole row clickable.
 * bindViewHolder only casts and passes the item to ViewHolder.bindItem, which chooses between the
 * two layouts, while setDetailsVisibility keeps the five detail views shown or hidden together.
 * reportPictureClick records the picture-module click event and is also reachable through a static
 * accessor.
 */
package com.fenrelor.wzgame.client.game.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.HomeItemImageInfo;
import com.fenrelor.wzgame.widget.flowlayout.TagFlowLayout;

import unnamed.GameInfoBinder;
import unnamed.GameMainRecommImageClickCoroutine;
import unnamed.ImageLoader;
import unnamed.SimpleCacheHelper;
import unnamed.ResourceUtils;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

public final class GameMainRecommImageBinder extends ViewHolderDelegate {

    @Override
    public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_game_main_recomm_image, parent, false);
        return new ViewHolder(root);
    }
    @Override
    public void bindViewHolder(BViewHolder viewHolder, Object object) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HomeItemImageInfo item = (HomeItemImageInfo) object;
        holder.bindItem(item);
    }
    public final class ViewHolder extends BViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
        // Accessor used by the image click coroutine
        public static final void accessReportPictureClick(ViewHolder holder) {
            holder.reportPictureClick();
        }
        public final void reportPictureClick() {
            SimpleCacheHelper.recordEventWithExtra(
                    ResourceUtils.getString(R.string.Game_Main_Page),
                    ResourceUtils.getString(R.string.Game_Main_PictureModule_Click)

            );
        }
        public final void bindItem(HomeItemImageInfo item) {
            String imageUrl = item.getHomeItemInfo().getImageUrl();
            // A null image URL skips loading, and the image view is not touched in that case.
            if(imageUrl != null)ImageLoader.instance.loadImage(imageUrl, (SimpleDraweeView) itemView.findViewById(R.id.image));
            GameInfo gameInfo = item.getHomeItemInfo().getGameInfo();
            // Without game info, the name, discount, icon, tags and online count are hidden
            // and the click handler is removed.
            if(gameInfo != null){
                // Details are made visible again because a reused holder may have hidden them for
                // a row without game info.
                setDetailsVisibility(View.VISIBLE);
                // GameInfoBinder fills the name, discount, icon and tag views from gameInfo,
                // passing white as the color.
                GameInfoBinder.updateGameInfoViewsWithDefaults(GameInfoBinder.INSTANCE,
                        (TextView) itemView.findViewById(R.id.game_name),
                        (TextView) itemView.findViewById(R.id.discount),
                        (SimpleDraweeView) itemView.findViewById(R.id.game_icon),
                        false,
                        (TagFlowLayout) itemView.findViewById(R.id.flow_view),
                        1, ResourceUtils.getColor(R.color.white), gameInfo, 8);
                ((TextView) itemView.findViewById(R.id.num_online)).setText(ResourceUtils.formatString(R.string.played_human_count, gameInfo.getPlayedHumanFormated()));
                // The click coroutine gets the game info and this holder, so a tap acts on the
                // game bound here.
                ViewUtils.onClick(itemView, new GameMainRecommImageClickCoroutine(gameInfo, null, this));
            } else {
                setDetailsVisibility(View.GONE);
                itemView.setOnClickListener(null);
                // In Android, setOnClickListener(null) alone leaves the view clickable, so
                // clickable is cleared explicitly.
                itemView.setClickable(false);
            }
        }
        /**
         * Applies one visibility to all five game-detail views.
         */
        private void setDetailsVisibility(int visibility) {
            itemView.findViewById(R.id.game_name).setVisibility(visibility);
            itemView.findViewById(R.id.discount).setVisibility(visibility);
            itemView.findViewById(R.id.game_icon).setVisibility(visibility);
            itemView.findViewById(R.id.flow_view).setVisibility(visibility);
            itemView.findViewById(R.id.num_online).setVisibility(visibility);
        }
    }
}
