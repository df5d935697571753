/*
 * Handles a banner tap: it reports the clicked position through the adapter, then opens the game
 * detail screen for the tapped banner's game.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.model.FeatureBannerInfo;
import com.stx.xhb.androidx.XBanner;

public final class BannerItemClickListener2 implements XBanner.OnItemClickListener {
    public final FeatureBannerAdapter presenter;

    public BannerItemClickListener2(FeatureBannerAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(XBanner banner, Object model, View view, int position) {
        // The click is reported even when the model is null; only the navigation is skipped in
        // that case.
        presenter.reportBannerClick(position);
        FeatureBannerInfo bannerInfo = (FeatureBannerInfo) model;
        if (bannerInfo != null) {
            NavigationHelper.Companion.toGameDetail(presenter.context, bannerInfo.getGameInfo().getGameId());
        }
    }
}
