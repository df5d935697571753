/*
 * Success handler for one page of third-party order records: hides the loading indicator, then
 * passes the list to the view along with a flag for whether this is a later page.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.fenrelor.wzgame.client.model.OrderChargeThirdPartInfoList;

import io.reactivex.functions.Consumer;

public final class OrderListConsumer<T> implements Consumer<OrderChargeThirdPartInfoList> {
    public final OrderRecordOthersView view;

    public final int page;

    @Override
    public final void accept(OrderChargeThirdPartInfoList it) {
        view.hideLoading();

        Intrinsics.checkExpressionValueIsNotNull(it, "it");

        // The flag is false only for page 0 and true for every other page number.
        view.showOrderRecords(it, page != 0);
    }

    public OrderListConsumer(OrderRecordOthersView view, OrderRecordOthersPresenter presenter, int page) {
        this.view = view;
        this.page = page;
    }
}
