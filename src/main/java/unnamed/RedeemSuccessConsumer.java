/*
 * Success handler for a redeem-code request: it closes the progress dialog, reloads the package
 * list and shows the redeemed package on the view.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GamePkgInfo;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemSuccessConsumer<T> implements Consumer<GamePkgInfo> {
    public final GPkgView view;
    public final PkgInnerPresenter presenter;

    @Override
    public final void accept(GamePkgInfo it) {
        view.dismissProgressDialog();
        // The reload uses presenter.pkgId, which the last requestGameDetail call set.
        presenter.requestGameDetail(presenter.pkgId);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        view.showRedeemResult(it);
    }

    public RedeemSuccessConsumer(GPkgView view, PkgInnerPresenter presenter, int pkgId) {
        this.view = view;
        this.presenter = presenter;
    }
}
