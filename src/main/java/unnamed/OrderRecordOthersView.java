package unnamed;

import com.fenrelor.wzgame.client.model.OrderChargeThirdPartInfoList;

/**
 * Contract of the other-platform order records page, driven by OrderRecordOthersPresenter.
 */
public interface OrderRecordOthersView extends GameListView {

    /** loadMore is true for every page after the first. */
    void showOrderRecords(OrderChargeThirdPartInfoList orderList, boolean loadMore);

    /** Progress while the platform of a record is fetched for a re-charge. */
    void showProgress();

    void hideProgress();
}
