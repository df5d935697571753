/*
 * Binds one GamePlatformInfoList as a section with a header row and one card per platform entry,
 * using the layouts chosen in createConfig. getItemCount gives the list size, or 0 when the data
 * or its list is null. bindItem reads the entry at each position and fills the name, discount,
 * icon and platform label, then attaches a click handler built from this adapter and the entry.
 * Null constructor or bind arguments are rejected through Kotlin's Intrinsics checks, which throw
 * an exception naming the parameter.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GamePlatformAdapter extends SectionBinder<GamePlatformInfoList, BViewHolder> {
    public final Context context;
    public final PlayedGameSelectPresenter presenter;

    /**
     * The header uses head_game_charge and each item uses game_platform_item_card, and the base
     * SectionBinder receives both.
     */
    private static AdapterConfig createConfig() {
        AdapterConfig.Builder builder = new AdapterConfig.Builder();
        builder.headerLayoutId = R.layout.head_game_charge;
        builder.itemLayoutId = R.layout.game_platform_item_card;
        return builder.build();
    }

    @Override
    public void bindItem(BViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(null, "holder");
            throw null;
        }
        GamePlatformInfoList data = this.data;
        if (data != null) {
            // Indexes the list directly, so position must stay below getItemCount.
            GamePlatformInfo info = data.getGamePlatformInfoList().get(position);
            TextView nameText = (TextView) holder.findView(com.fenrelor.game38.R.id.game_name);
            TextView discountText = (TextView) holder.findView(com.fenrelor.game38.R.id.game_discount);
            SimpleDraweeView iconView = (SimpleDraweeView) holder.findView(com.fenrelor.game38.R.id.game_icon);
            TextView platformText = (TextView) holder.findView(R.id.game_platform);
            // A null entry in the list is rejected with an exception naming "info" instead of
            // being skipped.
            if (info == null) {
                Intrinsics.checkParameterIsNotNull(null, "info");
                throw null;
            } else {
                if (nameText != null) {
                    nameText.setText(info.getGameName());
                }

                if (discountText != null) {
                    // The span covers only the last character of the formatted minimum discount
                    // and draws it at 70% size. For a five-character string, only the fifth
                    // character shrinks.
                    SpannableString text = new SpannableString(ResourceUtils.getFormattedString(R.string.discount_min, info.getDiscountMin()));
                    // 末尾单位字符缩小显示
                    text.setSpan(new RelativeSizeSpan(0.7F), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    discountText.setText(text);
                }

                if (iconView != null) {
                    ImageLoader.instance.load(info.getIconUrl(), iconView);
                }

                if (platformText != null) {
                    // Entries on the TTwanPlus platform show a fixed localized label, and all
                    // others show their own platform name.
                    platformText.setText(info.isTTwanPlusPlatform() ? ResourceUtils.getString(R.string.tt_wan_plus) : info.getGamePlatform());
                }

                View itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                // Each bind sets a new click handler that carries this adapter and the current
                // entry, so a recycled view reacts to its new data.
                ViewUtils.setOnClick(itemView, new PlayedGameSelectCoroutine(this, info, null));
            }
        }
    }

    @Override
    public int getItemCount() {
        GamePlatformInfoList data = this.data;
        if (data != null) {
            List<GamePlatformInfo> platformInfoList = data.getGamePlatformInfoList();
            if (platformInfoList != null) {
                return platformInfoList.size();
            }
        }
        return 0;
    }

    @Override
    public void bindHeader(BViewHolder holder) {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(null, "holder");
            throw null;
        } else {
            holder.setText(com.fenrelor.core.R.id.title, this.context.getString(R.string.game_played_hint));
        }
    }

    /**
     * Records a single analytics event, using the search-page name as the event and the item-click
     * label as the extra.
     */
    public final void trackChargeSearchPage() {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Charge_Search_Page), ResourceUtils.getString(R.string.Game_Item_Click));
    }

    public GamePlatformAdapter(Context context, PlayedGameSelectPresenter presenter) {
        super(createConfig());
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
        if (presenter == null) {
            Intrinsics.checkParameterIsNotNull(null, "presenter");
            throw null;
        }

        this.context = context;
        this.presenter = presenter;
    }
}
