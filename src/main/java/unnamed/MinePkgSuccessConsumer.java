/*
 * Success handler for the package-list request: it hides the loading indicator and shows the
 * response's package list on the view.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GPkgInfoList;

import io.reactivex.functions.Consumer;

public final class MinePkgSuccessConsumer<T> implements Consumer<GPkgInfoList> {
    public final PkgListView view;

    public MinePkgSuccessConsumer(PkgListView view) {
        this.view = view;
    }

    @Override
    public final void accept(GPkgInfoList res) {
        this.view.hideLoading();
        this.view.showPackages(res.getPkgList());
    }
}
