package unnamed;

import com.fenrelor.wzgame.client.model.OrderChargeInfo;

/**
 * Contract of the order appeal detail screen (AppealDetailFragment).
 */
public interface AppealDetailView extends GameListView {

    void showOrderDetail(OrderChargeInfo orderChargeInfo);

    /** The presenter's name for {@link #showOrderDetail(OrderChargeInfo)}. */
    default void showOrderCharge(OrderChargeInfo orderChargeInfo) {
        showOrderDetail(orderChargeInfo);
    }
}
