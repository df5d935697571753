/*
 * Binds the rows of a VIP level table. Position 0 is a header of column titles in gray, and every
 * later position fills the level, original price, discount and discounted price from a
 * GameVipInfo.
 */
package unnamed;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameVipInfo;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VipLevelBinder extends IndexedAdapter {
    /**
     * The first list argument is not kept; only the int and the second list reach IndexedAdapter.
     */
    public VipLevelBinder(List<GameVipInfo> list, int i, List list2) {
        super(i, list2);
    }

    @Override
    public void bindItem(int i, Object obj, ViewHolder viewHolder) {
        GameVipInfo gameVipInfo = (GameVipInfo) obj;
        // These checks run before the position test, so even the header position needs a non-null
        // GameVipInfo item and holder.
        if (gameVipInfo == null) {
            Intrinsics.checkParameterIsNotNull(null, "info");
            throw null;
        } else if (viewHolder == null) {
            Intrinsics.checkParameterIsNotNull(null, "holder");
            throw null;
        } else if (i != 0) {
            // Data rows format their prices through string resources and set no text color here.
            viewHolder.setText3(R.id.level, gameVipInfo.getLevel());
            viewHolder.setText3(R.id.origin_price, ResourceUtils.formatString(R.string.rmb_yuan_format, gameVipInfo.getOriginPrice()));
            // This id comes from com.fenrelor.game38.R, unlike the others. The header row uses the
            // same one, and the two must stay in step.
            viewHolder.setText3(com.fenrelor.game38.R.id.discount, ResourceUtils.formatString(R.string.discount_min_format, gameVipInfo.getDiscountByString()));
            viewHolder.setText3(R.id.discount_price, ResourceUtils.formatString(R.string.rmb_yuan_min_format, gameVipInfo.getDiscountPrice()));
        } else {
            // The first row is the header
            int a = ResourceUtils.getColor(R.color.gray_999999);
            viewHolder.setText3(R.id.level, ResourceUtils.getString(R.string.vip_level));
            viewHolder.setTextColor3(R.id.level, a);
            viewHolder.setText3(R.id.origin_price, ResourceUtils.getString(R.string.original_price));
            viewHolder.setTextColor3(R.id.origin_price, a);
            viewHolder.setText3(com.fenrelor.game38.R.id.discount, ResourceUtils.getString(R.string.discount));
            viewHolder.setTextColor3(com.fenrelor.game38.R.id.discount, a);
            viewHolder.setText3(R.id.discount_price, ResourceUtils.getString(R.string.discount_price));
            viewHolder.setTextColor3(R.id.discount_price, a);
        }
    }
}
