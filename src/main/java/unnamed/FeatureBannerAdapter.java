/*
 * Binds one list section that shows a game banner and reports clicks on its first three banner
 * pages as analytics events. onBindViewHolder sets the banner up from the section's current data.
 * It remembers the last data and holder so that repeated binds can skip that work.
 * reportBannerClick turns a banner index into an event under the recommend main page.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameFeatureTopList;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;


public final class FeatureBannerAdapter extends SectionBinder<GameFeatureTopList, BViewHolder> {

    /**
     * Context passed in at construction; this class never reads it.
     */
    public final Context context;

    /**
     * Data of the last banner setup; it is compared with areEqual, so equal but distinct objects
     * also count as unchanged.
     */
    public GameFeatureTopList lastData;

    /**
     * Holder of the last setup; it is compared by identity.
     */
    private BViewHolder lastHolder;

    public FeatureBannerAdapter(Context context) {
        super(buildConfig());

        this.context = context;
    }

    /**
     * The section inflates the view_feature_banner layout for its item.
     */
    private static AdapterConfig buildConfig() {
        AdapterConfig.Builder builder = new AdapterConfig.Builder();
        builder.itemLayoutId = R.layout.view_feature_banner;

        return builder.build();
    }

    @Override
    public void onBindViewHolder(BViewHolder holder, int position) {
        // Reads the section's current data; when it is null, nothing is bound and the remembered
        // state stays as it was.
        GameFeatureTopList data = this.data;
        if (data != null) {
            // The banner is only set up again when the bound data or the holder has changed
            if (Intrinsics.areEqual(lastData, data) && lastHolder == holder) return;
            // Stored before setup, so the next bind of the same holder with equal data returns early.
            lastData = data;
            lastHolder = holder;

            // The banner view is looked up again by id before each call and cast to XBanner.
            View findViewById = holder.itemView.findViewById(R.id.banner);
            ((XBanner) findViewById).setPageTransformer(Transformer.Default);
            View findViewById2 = holder.itemView.findViewById(R.id.banner);
            ((XBanner) findViewById2).setSlideScrollMode(2);
            // Each page inflates item_feature_game_card, one page per entry of the game info list.
            View findViewById3 = holder.itemView.findViewById(R.id.banner);
            ((XBanner) findViewById3).setData(
                    R.layout.item_feature_game_card, data.getGameInfoList(), null);

            // The listener receives this adapter, so it can call back into it, for example into
            // reportBannerClick.
            View findViewById4 = holder.itemView.findViewById(R.id.banner);
            ((XBanner) findViewById4).setOnItemClickListener(new BannerItemClickListener2(this));
            View findViewById5 = holder.itemView.findViewById(R.id.banner);
            ((XBanner) findViewById5).loadImage(FeatureBannerImageLoader.INSTANCE);
        }
    }

    @Override
    public BViewHolder onCreateViewHolder(View view) {
        BViewHolder holder = new BViewHolder(view);
        return holder;
    }

    @Override
    public int getItemType() {
        // The section reports item type 1.
        return 1;
    }

    /**
     * Index 0, 1 and 2 record the Banner1, Banner2 and Banner3 click events; for example, index 1
     * records Banner2. Any other index records nothing.
     */
    public final void reportBannerClick(int currentItem) {
        if (currentItem != 0) {
            if (currentItem != 1) {
                if (currentItem == 2) {
                    SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Recommend_Main_Page), ResourceUtils.getString(R.string.Recommend_Main_Banner3_Click));
                }
            } else {
                SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Recommend_Main_Page), ResourceUtils.getString(R.string.Recommend_Main_Banner2_Click));
            }
        } else {
            SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Recommend_Main_Page), ResourceUtils.getString(R.string.Recommend_Main_Banner1_Click));
        }
    }
}
