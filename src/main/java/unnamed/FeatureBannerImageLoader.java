package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.FeatureBannerInfo;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.stx.xhb.androidx.XBanner;

/**
 * Fills one page (item_feature_game_card) of the feature tab's carousel from its FeatureBannerInfo:
 * the game's picture on top, then its icon, name, short introduction and discount.
 */
public final class FeatureBannerImageLoader implements XBanner.XBannerAdapter {
    public static final FeatureBannerImageLoader INSTANCE = new FeatureBannerImageLoader();

    private FeatureBannerImageLoader() {
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        GameInfo gameInfo = ((FeatureBannerInfo) model).getGameInfo();
        ImageLoader.INSTANCE.loadImage(gameInfo.getPictureUrl(), (SimpleDraweeView) view.findViewById(R.id.image));
        ImageLoader.INSTANCE.loadIcon(gameInfo.getIconUrl(), (SimpleDraweeView) view.findViewById(R.id.game_icon));
        ((TextView) view.findViewById(R.id.game_name)).setText(gameInfo.getGameName());
        ((TextView) view.findViewById(R.id.game_desc)).setText(gameInfo.getGameShortIntroduction());
        // As on the game cards: "x.x折" with the last character (the unit) at 70% size.
        SpannableString discount = new SpannableString(ResourceUtils.getString(R.string.discount_min, gameInfo.getDiscountByString()));
        discount.setSpan(new RelativeSizeSpan(0.7f), discount.length() - 1, discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) view.findViewById(R.id.discount)).setText(discount);
    }
}
