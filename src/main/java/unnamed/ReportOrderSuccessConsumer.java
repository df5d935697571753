/*
 * Success handler for the order-appeal request: it hides loading and refreshes the view.
 */
package unnamed;

import com.fenrelor.wzgame.http.EmptyResult;

import io.reactivex.functions.Consumer;

public final class ReportOrderSuccessConsumer<T> implements Consumer<EmptyResult> {
    public final PkgRefreshView view;

    public ReportOrderSuccessConsumer(PkgRefreshView view) {
        this.view = view;
    }

    @Override
    public final void accept(EmptyResult res) {
        this.view.hideLoading();
        this.view.refresh();
    }
}
