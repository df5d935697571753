/*
 * Shows the top banner of the game main page in an XBanner carousel and records taps on its first
 * five pages. bindViewHolder compares the incoming banner with the one the holder last bound and
 * either rewinds to page 0 or runs bindBanner, which sets autoplay, data, the click listener and
 * the image loader, then moves to page 0. The click listener receives the holder and reaches
 * reportBannerClick through a static accessor.
 */
package com.fenrelor.wzgame.client.game.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameMainRecommTopBanner;
import com.stx.xhb.androidx.XBanner;

import unnamed.BannerItemClickListener;
import unnamed.BannerLoaderAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.ViewHolderDelegate;

/**
 * Delegate for the top banner. Each holder remembers the banner it last bound so that binding the
 * same one again only rewinds it instead of reloading.
 */
public final class GameMainRecommTopBannerBinder extends ViewHolderDelegate {
    /**
     * The banner last bound by any holder of this delegate; each holder compares its own
     * boundBanner by equals.
     */
    public GameMainRecommTopBanner currentBanner;


    @Override
    public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View item = inflater.inflate(R.layout.item_banner, parent, false);
        return new ViewHolder(item);
    }
    @Override
    public void bindViewHolder(BViewHolder viewHolder, Object object) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GameMainRecommTopBanner item = (GameMainRecommTopBanner) object;
        // A banner equal to the one this holder already shows jumps back to the first page without
        // reloading its data. Any other banner replaces currentBanner and is fully bound.
        if(Intrinsics.areEqual(holder.boundBanner,item)) {
            // Rewinding keeps the loaded pages and the listener as they are.
            holder.setCurrentItem(0);
        }else {
            // currentBanner and boundBanner are updated before bindBanner, so they already name
            // the new banner while it loads.
            currentBanner = item;
            holder.boundBanner = item;
            holder.bindBanner(item);
        }
    }

    public final class ViewHolder extends BViewHolder {
        /**
         * Looked up once in the constructor and reused by every bind.
         */
        public XBanner bannerView;
        /**
         * Null until the first bind, so the first non-null item always goes through bindBanner.
         */
        private GameMainRecommTopBanner boundBanner;

        public ViewHolder(View itemView) {
            super(itemView);
            // The banner id comes from com.fenrelor.game38.R, while the layout is inflated from
            // com.fenrelor.game.R.
            View findViewById = itemView.findViewById(com.fenrelor.game38.R.id.banner);
            bannerView = (XBanner) findViewById;
        }

        // Accessor used by the banner click listener
        public static final void accessReportBannerClick(ViewHolder holder, int position) {
            holder.reportBannerClick(position);
        }

        public final void reportBannerClick(int position) {
            // Pages 0 to 4 map to the Banner1 to Banner5 click events, e.g. position 2 records
            // Banner3; any other position records nothing.
            switch (position) {
                case 0:
                    SimpleCacheHelper.recordEventWithExtra(
                            ResourceUtils.getString(R.string.Game_Main_Page),
                            ResourceUtils.getString(R.string.Game_Main_Banner1_Click)
                    );
                    break;
                case 1:
                    SimpleCacheHelper.recordEventWithExtra(
                            ResourceUtils.getString(R.string.Game_Main_Page),
                            ResourceUtils.getString(R.string.Game_Main_Banner2_Click)
                    );
                    break;
                case 2:
                    SimpleCacheHelper.recordEventWithExtra(
                            ResourceUtils.getString(R.string.Game_Main_Page),
                            ResourceUtils.getString(R.string.Game_Main_Banner3_Click)
                    );
                    break;
                case 3:
                    SimpleCacheHelper.recordEventWithExtra(
                            ResourceUtils.getString(R.string.Game_Main_Page),
                            ResourceUtils.getString(R.string.Game_Main_Banner4_Click)
                    );
                    break;
                case 4:
                    SimpleCacheHelper.recordEventWithExtra(
                            ResourceUtils.getString(R.string.Game_Main_Page),
                            ResourceUtils.getString(R.string.Game_Main_Banner5_Click)
                    );
                    break;
            }
        }

        public final void setCurrentItem(int position) {
            bannerView.setBannerCurrentItem(position);
        }

        public final void bindBanner(GameMainRecommTopBanner banner) {
            // Autoplay is off only for exactly one URL; an empty or multi-item list keeps it on.
            if (banner.getBannerUrlList().size() == 1) {
                bannerView.setAutoPlayAble(false);
            } else {
                bannerView.setAutoPlayAble(true);
            }
            // startAutoPlay is called whichever way the flag was set, and before the data is given
            // to the banner.
            bannerView.startAutoPlay();
            // Each page is inflated from layout_game_main_image with one URL from the list.
            bannerView.setBannerData(R.layout.layout_game_main_image, banner.getBannerUrlList());
            // A new listener wrapping this holder is set on every full bind.
            bannerView.setOnItemClickListener(new BannerItemClickListener(this));
            bannerView.loadImage(BannerLoaderAdapter.INSTANCE);
            // The carousel starts at the first page after new data, matching the rewind in
            // bindViewHolder.
            bannerView.setBannerCurrentItem(0);
        }
    }
}
