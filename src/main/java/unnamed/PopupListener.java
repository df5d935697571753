package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.core.R;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;

/**
 * Fills the tip popup of a platform row (the "qa" icon): how long the first-recharge discount
 * lasts on that platform, and the discount.
 */
public final class PopupListener implements ItemBuilder.ItemClickListener {
    public final ViewHolder holder;
    public final GamePlatformInfo platformInfo;

    public PopupListener(ViewHolder holder, GamePlatformInfo platformInfo) {
        this.holder = holder;
        this.platformInfo = platformInfo;
    }

    @Override
    public final void onItemClick(View view, ItemBuilder itemBuilder) {
        TextView content = view.findViewById(R.id.content);
        content.setText(ResourceUtils.getFormattedString(com.fenrelor.game.R.string.first_recharge_tips,
                Long.valueOf(TimeUtil.toHours(platformInfo.getRechargeDurationMillis())), platformInfo.getDiscount()));
    }
}
