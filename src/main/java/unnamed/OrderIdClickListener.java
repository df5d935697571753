/*
 * On click, shows a text popup formatted from R.string.order_id_hint with the order's id.
 */
package unnamed;

import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.OrderChargeInfo;

public final class OrderIdClickListener implements View.OnClickListener {

    public final OrderChargeInfo orderChargeInfo;

    @Override
    public final void onClick(View it) {
    // Both the popup and the string lookup use the clicked view's context.
    LoadingDialogUtil.showText(it.getContext(),
        it.getContext().getString(R.string.order_id_hint, orderChargeInfo.getOrderId()));
  }

    public OrderIdClickListener(OrderChargeInfo info) {
        orderChargeInfo = info;
    }
}
