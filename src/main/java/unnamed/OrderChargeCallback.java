/*
 * Receives an OrderChargeInfo through one method and extends BaseMarker.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.OrderChargeInfo;

public interface OrderChargeCallback extends BaseMarker {
    void onOrderCharged(OrderChargeInfo orderChargeInfo);
}
