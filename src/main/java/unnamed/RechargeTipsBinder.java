/*
 * Fills the content text of a popup item with the first-recharge tip, formatted from the host's
 * platform info as the recharge duration in hours and the discount.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.core.R;

public final class RechargeTipsBinder implements ItemBuilder.ItemClickListener {
    public final PlatformTipPopupCoroutine host;

    public RechargeTipsBinder(PlatformTipPopupCoroutine platformTipPopupCoroutine) {
        this.host = platformTipPopupCoroutine;
    }

    @Override
    public final void onItemClick(View view, ItemBuilder itemBuilder) {
        View findViewById = view.findViewById(R.id.content);
        // The content view must be a TextView for the cast below; the format gets the duration
        // converted from milliseconds to hours first, then the discount.
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById<TextView>(R.id.content)");
        ((TextView) findViewById).setText(ResourceUtils.getFormattedString(com.fenrelor.game.R.string.first_recharge_tips,
                Long.valueOf(TimeUtil.toHours(this.host.platformInfo.getRechargeDurationMillis())), this.host.platformInfo.getDiscount()));
    }
}
