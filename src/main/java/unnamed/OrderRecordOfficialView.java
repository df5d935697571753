package unnamed;

import com.fenrelor.wzgame.client.model.OrderChargeInfoList;

/**
 * Contract of the official-platform order records page, driven by OrderRecordOfficialPresenter.
 */
public interface OrderRecordOfficialView extends GameListView {

    /** loadMore is true for every page after the first. */
    void showOrderRecords(OrderChargeInfoList orderChargeInfoList, boolean loadMore);

    /** Reloads the records (after a recharge was started from this page). */
    void refresh();
}
